package crypto;

import java.security.Provider;

/**
 * Stand-in for the crypto library's engine factory that R8 merged into util.CompatUtils.
 */
public interface CryptoFactory {

    Object createKeyAgreement(String algorithm, Provider provider);
}
