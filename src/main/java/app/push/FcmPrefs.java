/*
 * Lazily creates one SharedPrefs store named app_fcm_info on the application context; getInstance
 * is synchronized so concurrent first calls build only one.
 */
package app.push;

import android.annotation.SuppressLint;
import android.content.Context;

import app.context.AppContext;
import app.dialog.style.SharedPrefs;

@SuppressLint("StaticFieldLeak")
public final class FcmPrefs extends SharedPrefs {
    public static synchronized FcmPrefs getInstance() {
        if (instance == null) {
            instance = new FcmPrefs(AppContext.context);
        }
        return instance;
    }

    public static FcmPrefs instance;

    public FcmPrefs(Context context) {
        super(context, "app_fcm_info");
    }
}
