package app.ads.core;

import android.util.Base64;

/**
 * Encodes the values the app sends about its user and device (advertising id, login token) for
 * the backend: Base64 of the UTF-8 text; null gives "".
 */
public final class StringEncoder {

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        return Base64.encodeToString(value.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
