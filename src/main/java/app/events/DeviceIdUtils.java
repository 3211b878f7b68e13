/*
 * Builds device identifiers for the app. getDeviceId reads the telephony device ID only below
 * Android Q, and only when READ_PHONE_STATE is granted; otherwise it returns an empty string.
 * getUniqueId joins that value with a random UUID kept in the default shared preferences, so the
 * second half stays the same across calls while the stored value exists. getDeviceModel cleans the
 * build model name.
 */
package app.events;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.UUID;

public final class DeviceIdUtils {

    public static String getDeviceId(Context context) {
        String deviceId = "";
        // On Q and later the telephony lookup is skipped, so deviceId stays empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "";
                }
                deviceId = tm.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
                deviceId = "";
            }
        }

        // A literal "null" string from the platform is treated the same as a null value.
        if (null == deviceId || "null".equalsIgnoreCase(deviceId)) {
            deviceId = "";
        }

        return deviceId;
    }

    public synchronized static String getUniqueId(Context context) {
        String deviceId = getDeviceId(context);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String spDeviceId = preferences.getString("sp_uuid", "");

        // The first call creates a 32-character UUID without dashes and stores it; synchronized
        // keeps two threads in this process from each creating one.
        if (TextUtils.isEmpty(spDeviceId)) {
            spDeviceId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("sp_uuid", spDeviceId).apply();
        }

        // Example: with no device ID the result is "-" followed by the stored UUID.
        return deviceId + "-" + spDeviceId;
    }

    public static String getDeviceModel() {
        String deviceModel = android.os.Build.MODEL;
        if (!TextUtils.isEmpty(deviceModel)) {
            // Example: "Model A-1 (X)" loses the dash and brackets to give "Model A1 X", then
            // spaces become underscores to give "Model_A1_X".
            deviceModel = deviceModel
                    .replaceAll("[^A-Za-z_0-9 .]", "")
                    .replaceAll(" ", "_");
        } else {
            deviceModel = "";
        }
        return deviceModel;
    }
}
