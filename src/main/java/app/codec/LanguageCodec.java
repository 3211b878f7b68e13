package app.codec;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Gson helper for the small objects the app keeps or sends as JSON (the saved language, task
 * parameters, device info, ...). Empty or unreadable JSON decodes to null.
 */
public final class LanguageCodec {

    public static final Gson gson = new Gson();

    public static String encode(Object value) {
        return gson.toJson(value);
    }

    public static String toJson(Object value) {
        return encode(value);
    }

    public static <T> T decode(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return decode(json, type);
    }
}
