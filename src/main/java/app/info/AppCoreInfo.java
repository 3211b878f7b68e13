/*
 * Lazily created singleton over the app_core_info preference file, with static readers for the
 * first-open time and the saved language setting.
 */
package app.info;

import android.annotation.SuppressLint;
import android.content.Context;

import app.codec.LanguageCodec;

import app.dialog.style.SharedPrefs;

import app.context.AppContext;

import app.model4.LocaleSetting;

public final class AppCoreInfo extends SharedPrefs{
    @SuppressLint("StaticFieldLeak")
    public static AppCoreInfo instance;

    /**
     * Synchronized so concurrent first callers share one instance; AppContext.context must already
     * be set when this first runs.
     */
    public static synchronized AppCoreInfo getInstance() {
        if (instance == null) {
            instance = new AppCoreInfo(AppContext.context);
        }

        return instance;
    }

    public AppCoreInfo(Context context) {
        super(context, "app_core_info");
    }

    public static long getFirstOpenTime() {
        return getInstance().getLong("FIRST_OPEN_APP_TIME");
    }

    public static LocaleSetting getCurrentLanguage() {
        // A missing CURRENT_LANGUAGE entry is read as an empty string and handed to
        // LanguageCodec.fromJson as is.
        return LanguageCodec.fromJson(getInstance().getString("CURRENT_LANGUAGE", ""), LocaleSetting.class);
    }


}
