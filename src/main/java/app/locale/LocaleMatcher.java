package app.locale;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.config.SessionConfig;
import app.model4.AppConfig;
import app.model4.SupportedLanguage;

/**
 * Tells whether a language tag (such as "en-US") is one of the languages the app config supports,
 * by its whole tag or its language part. The config's codes are cached until reset.
 */
public final class LocaleMatcher {

    public static Set<String> supportedCodes;

    /**
     * Fills the cache from the config of this session, if it has been fetched.
     */
    public static void init() {
        reset();
        if (SessionConfig.accountInfo != null) {
            supportedCodes = codesOf(SessionConfig.accountInfo);
        }
    }

    public static boolean matches(String tag, AppConfig config) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        if (supportedCodes == null) {
            supportedCodes = codesOf(config);
        }
        int dash = tag.indexOf('-');
        return supportedCodes.contains(tag) || (dash > 0 && supportedCodes.contains(tag.substring(0, dash)));
    }

    public static void reset() {
        supportedCodes = null;
    }

    public static Set<String> codesOf(AppConfig config) {
        Set<String> codes = new HashSet<>();
        List<SupportedLanguage> languages = config == null ? null : config.getSupportLanguages();
        if (languages != null) {
            for (SupportedLanguage language : languages) {
                if (language != null && !TextUtils.isEmpty(language.getCode())) {
                    codes.add(language.getCode());
                }
            }
        }
        return codes;
    }
}
