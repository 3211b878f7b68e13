/*
 * Preference store named "referrer" that holds the referrer JSON and the SP_ flags shared by the
 * client, the source lookup and the upload task.
 */
package app.referrer2;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;

import app.context.AppContext;
import app.dialog.style.SharedPrefs;
import app.referrer3.InstallReferrer;

public final class ReferrerPreferences extends SharedPrefs {

    @SuppressLint("StaticFieldLeak")
    public static volatile ReferrerPreferences instance;

    /**
     * Synchronized lazy singleton built on AppContext.context.
     */
    public static synchronized ReferrerPreferences getInstance() {
        if (instance == null) {
            Context context = AppContext.context;
            instance = new ReferrerPreferences(context);
        }
        return instance;
    }

    /**
     * Parses the JSON saved by parseAndStore under SP_DATA; a parsing failure is logged and gives
     * null, so callers must check for null.
     */
    public final InstallReferrer readReferrerData() {
        try {
            String data = getString("SP_DATA", "");
            Gson gson = new Gson();
            return gson.fromJson(data, InstallReferrer.class);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return null;
    }

    public ReferrerPreferences(Context context) {
        super(context, "referrer");
    }
}
