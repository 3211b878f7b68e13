/*
 * Chooses the API host and computes an MD5 of the installed APK, both in a static initializer that
 * runs when the class is first used. The digest becomes appSignature and goes into the preference
 * key under which a saved host type is looked up. A stored value of zero or more picks the
 * environment; otherwise ServerEnvironment.defaultType does. getApiUrl then builds an https URL on
 * the chosen host, ending in /index.php.
 */
package app.info;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.StringBuilderAppend;

import com.norsaren.promote.R;

import java.io.FileInputStream;
import java.security.MessageDigest;

import app.keys.SettingKeys;

import app.server.ServerEnvironment;

import app.context.AppContext;

import app.device.DeviceInfo;

import app.util.ToastUtils;

import app.net.api.RequestSigner;

public final class ServerConfig  {
    public static String apiHost = "api.service.example";

    /**
     * Hex MD5 of the APK file; stays null if the context is null, the path is empty or reading
     * fails.
     */
    public static String appSignature;

    static {

        Context context = AppContext.context;
        if (context != null) {
            String packageResourcePath = context.getApplicationContext().getPackageResourcePath();
            if (!TextUtils.isEmpty(packageResourcePath)) {
                FileInputStream fileInputStream = null;

                // MD5 of the installed APK file
                try {
                    fileInputStream = new FileInputStream(packageResourcePath);
                    // Reads in 1024-byte chunks; read returns -1 at end of file, which ends the
                    // loop, and a count of 0 adds nothing to the digest.
                    byte[] buffer = new byte[1024];
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    int count = 0;
                    while (count != -1) {
                        count = fileInputStream.read(buffer);
                        if (count > 0) {
                            digest.update(buffer, 0, count);
                        }
                    }
                    appSignature = DeviceInfo.toHexString(digest.digest());

                } catch (Exception e) {

                } finally {
                    try {
                        if (fileInputStream != null) fileInputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }

            // A package name ending in .dev shows a notice toast.
            if (context.getPackageName().endsWith(".dev")) {
                ToastUtils.show(AppContext.context.getResources().getString(R.string.earn_daily_base_dev_pkg_tips));
            }

        }

        // The key is built from the prefix and appSignature; -1 stands for no saved choice. Unlike
        // the block above, this line goes through AppCoreInfo, which needs AppContext.context to
        // be set.
        int hostType = AppCoreInfo.getInstance().getPrefs().getInt(SettingKeys.buildKey("SERVER_HOST_TYPE_", appSignature), -1);
        if (hostType >= 0) {
            setEnvironment(hostType);
        } else {
            setEnvironment(ServerEnvironment.defaultType);
        }
        // Requests carry the device info and their signature from here on.
        RequestSigner.signConfig = new app.info.DeviceInfo();
    }

    public static String getApiUrl() {
        Integer type = ServerEnvironment.hostType;
        return StringBuilderAppend.appendBoth(androidx.activity.result.StringBuilders.of("https://"), apiHost, "/index.php");
    }

    public static void setEnvironment(int type) {

        // Only 0 and 1 change apiHost, and any other type keeps the current host. Type 1 also
        // shows a development-environment toast and then falls into the empty default, which
        // changes nothing.
        switch (type) {
            case 0:
                apiHost = "api.service.example";
                break;
            case 1:
                apiHost = "203.0.113.10:7901";
                ToastUtils.show(AppContext.context.getResources().getString(R.string.earn_daily_base_develop_env_tips));
            default:
                break;
        }
    }

}
