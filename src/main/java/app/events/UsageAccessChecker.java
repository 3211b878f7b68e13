/*
 * Tells whether the app may read usage statistics by checking the GET_USAGE_STATS app-op for its
 * own uid and package.
 */
package app.events;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 检查是否拥有 UsageStats 访问权限
 */
public final class UsageAccessChecker {

    public static boolean hasUsageStatsAccess(final Context context) {
        final AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        final int mode;
        // Android Q and later make this check with unsafeCheckOpNoThrow; earlier releases use
        // checkOpNoThrow.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.getPackageName());
        } else {
            mode = appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.getPackageName());
        }
        switch (mode) {
            case AppOpsManager.MODE_ALLOWED:
                return true;
            case AppOpsManager.MODE_IGNORED:
                return false;
            // MODE_DEFAULT leaves the decision to whether the PACKAGE_USAGE_STATS permission is
            // granted.
            case AppOpsManager.MODE_DEFAULT:
                final int res = context.checkCallingOrSelfPermission(android.
                        Manifest.permission.PACKAGE_USAGE_STATS);
                return res == PackageManager.PERMISSION_GRANTED;
        }
        // Any other mode, such as MODE_ERRORED, counts as no access.
        return false;
    }
}
