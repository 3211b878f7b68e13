package compat;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * Stand-in for androidx.core's API 29 app-ops helpers (not public in core 1.6.0), used by
 * customtabs.GifDrawableEncoder.checkAppOpPermission.
 */
public final class AppOpsHelper {

    public static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int checkOp(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        return appOpsManager == null ? AppOpsManager.MODE_IGNORED : appOpsManager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getPackageName(Context context) {
        return context.getOpPackageName();
    }
}
