/*
 * Thin wrapper over one named, private SharedPreferences file. Each call looks up the file by name
 * from the stored Context. Writes use commit, so they finish synchronously and return whether the
 * write succeeded.
 */
package app.dialog.style;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SharedPrefs {

    public Context context;

    public String prefsName;

    public SharedPrefs(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    public final SharedPreferences getPrefs() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Only ever stores true. Nothing here stores false or removes a key.
     */
    public final boolean putTrue(String key) {
        return getPrefs().edit().putBoolean(key, true).commit();
    }

    public final boolean putString(String key, String value) {
        return getPrefs().edit().putString(key, value).commit();
    }

    public final String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public final boolean putLong(String key, long value) {
        return getPrefs().edit().putLong(key, value).commit();
    }

    public final long getLong(String key) {
        // A missing key reads as 0 here and as false in getBoolean, so it cannot be told apart
        // from a stored zero.
        return getPrefs().getLong(key, 0);
    }

    public final boolean getBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }

}
