/*
 * Gathers device and package helpers: package lookups (installed check, version code and name), a
 * hashed device fingerprint, the MAC address, screen size, and opening other apps, chat links and
 * URLs through intents. Most methods catch exceptions and return a fallback such as false, an
 * empty string, 1000 or a negative status instead of throwing. getDeviceFingerprint relies on
 * getMacAddress, and launchApp relies on isAppInstalled.
 */
package app.events;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.device.DeviceInfo;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public final class DeviceUtils {

    public static boolean isAppInstalled(Context context, String appPackage) {
        if (TextUtils.isEmpty(appPackage)) {
            return false;
        }
        // Any lookup failure, including the not-found exception for an unknown package, gives
        // false.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackage, 0);
            return packageInfo != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getDeviceFingerprint(Context context) {
        String devicePropertiesString = null;
        String androidId = null;
        String adapterAddress = null;
        // Each of the thirteen terms is 0 to 9, so the sum is 0 to 117; a length of 23 adds 3. If
        // any call in this block throws, the values not yet assigned stay null and are still
        // joined below as the text "null".
        try {
            // sum of the build property lengths, each taken modulo 10
            devicePropertiesString = String.valueOf(Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                    + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10
                    + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
                    + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10
                    + Build.TYPE.length() % 10 + Build.USER.length() % 10);

            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // getDefaultAdapter() returns null on devices without Bluetooth, so this throws, is
            // caught, and leaves adapterAddress null.
            adapterAddress = BluetoothAdapter.getDefaultAdapter().getAddress();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String macAddress = getMacAddress();

        // The four parts are joined with no separator, hashed with DeviceInfo.md5, and the result
        // is lowercased.
        String fingerprint = DeviceInfo.md5(devicePropertiesString + androidId + adapterAddress + macAddress);

        return fingerprint.toLowerCase();
    }

    public static String getMacAddress() {
        String macAddress = null;
        // wifi mac address, falling back to the ethernet one
        FileReader fileReader = null;
        // Only a missing file triggers the eth0 fallback.
        try {
            fileReader = new FileReader("/sys/class/net/wlan0/address");
        } catch (FileNotFoundException e) {
            try {
                fileReader = new FileReader("/sys/class/net/eth0/address");
            } catch (FileNotFoundException eth0Missing) {
                eth0Missing.printStackTrace();
            }
        }
        // If neither file exists the reader is null and the method returns an empty string.
        if (null != fileReader) {
            BufferedReader fileBufferedReader = null;
            try {
                fileBufferedReader = new BufferedReader(fileReader, 1024);
                // Only the first line of the file is used as the address.
                macAddress = fileBufferedReader.readLine();
            } catch (IOException e) {
                // ignore
            } finally {
                // The two closes are in separate try blocks so a failure closing one does not skip
                // the other.
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (null != fileBufferedReader) {
                        fileBufferedReader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return (null == macAddress) ? "" : macAddress;
    }

    /**
     * Index 0 is the width and index 1 the height, in pixels, from the default display's metrics;
     * this method does not catch exceptions.
     */
    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return new int[]{width, height};
    }

    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        if (pi != null) {
            return pi.versionCode;
        }
        // 1000 is returned when the app's own package info cannot be found.
        return 1000;
    }

    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (pi != null) {
            return pi.versionName;
        }
        // An empty string is returned when the app's own package info cannot be found.
        return "";
    }

    /**
     * Returns -1 when the package is not installed, -2 when any step throws, and 1 otherwise,
     * which includes an empty name, no launch intent, or no resolved activity, where nothing is
     * started.
     */
    public static int launchApp(Context context, String packageName) {
        try {
            // The do/while(false) lets each break jump to the shared return of 1.
            do {
                if (!TextUtils.isEmpty(packageName)) {
                    if (!isAppInstalled(context, packageName)) {
                        return -1;
                    }

                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);

                    if (intent == null) {
                        break;
                    }

                    List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
                    if (resolveInfos != null && resolveInfos.size() > 0) {
                        // Only the first resolved activity is used; it is started by explicit
                        // component with NEW_TASK, which a non-activity context needs.
                        ResolveInfo resolveInfo = resolveInfos.iterator().next();

                        if (resolveInfo != null) {
                            // packageName is replaced with the package of the resolved activity.
                            packageName = resolveInfo.activityInfo.packageName;
                            String className = resolveInfo.activityInfo.name;

                            ComponentName cn = new ComponentName(packageName, className);

                            Intent explicitIntent = new Intent();
                            explicitIntent.setComponent(cn);
                            explicitIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(explicitIntent);
                        }
                    }
                    break;
                }
            } while (false);
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
        return 1;
    }

    public static boolean openQqChat(Context context, String qq, String customUrl) {
        String url;
        if (!TextUtils.isEmpty(customUrl) && (customUrl.startsWith("http://") || customUrl.startsWith("https://"))) {
            url = customUrl;
        } else {
            url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        }
        boolean status = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            status = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * A null or empty url, or a null context, returns without doing anything.
     */
    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Uri uri = Uri.parse(url);
        if (context == null || uri == null) {
            return;
        }

        // First tries a view intent typed text/html; if that throws, it retries with only the URI
        // set so the system works out the type, and a second failure is only logged.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "text/html");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        }
    }
}
