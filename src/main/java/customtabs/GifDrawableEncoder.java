/*
 * Combines a Glide ResourceEncoder for GIF drawables, a script-session callback and a fetch
 * callback with static helpers for app-op permission checks, byte formatting, byte-range checks
 * and view tags. The encoder writes the drawable's raw GIF bytes to the cache file and reports
 * SOURCE as its strategy. CustomTabsCallbackImpl keeps an instance as its owner, and
 * NavigationEventRunnable expects that instance to also be a CustomTabsManager.SessionCallback.
 * The static helpers touch no instance state.
 */
package customtabs;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.runtime.R;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import ads.Logger;
import ads.ScriptCallback;
import ads.ScriptHost;
import ads.ScriptObject;
import ads.ScriptSession;
import app.reflect.AppUtils;
import compat.AppOpsHelper;
import messaging.FetchCallback;
import messaging.Messages;
import messaging.Sender;
import remote.RemoteRegistry;
import text.LocaleMatcher;

public class GifDrawableEncoder implements ResourceEncoder, ScriptCallback, FetchCallback {
    public static GifDrawableEncoder sInstance;
    public static final GifDrawableEncoder INSTANCE = new GifDrawableEncoder();

    public GifDrawableEncoder() {
    }

    /**
     * Returns 0 when granted, -1 when the runtime check fails or no package exists for the uid,
     * and -2 when the permission is held but its app op is not allowed. A permission with no app
     * op counts as granted once the runtime check passes.
     */
    public static int checkAppOpPermission(Context context, String permission) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, pid, uid);
        int result = -1;
        if (checkPermission != -1) {
            String op = AppOpsManager.permissionToOp(permission);
            if (op != null) {
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return result;
                    }
                    packageName = packagesForUid[0];
                }
                int currentUid = Process.myUid();
                String currentPackageName = context.getPackageName();
                int opResult;
                // For the app's own package on API 29 and up, the op must pass for both the binder
                // calling uid and this process's uid. Earlier API levels, and other packages, note
                // it as a proxy op instead.
                if (currentUid == uid && Objects.equals(currentPackageName, packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager appOpsManager = AppOpsHelper.getAppOpsManager(context);
                        opResult = AppOpsHelper.checkOp(appOpsManager, op, Binder.getCallingUid(), packageName);
                        if (opResult == 0) {
                            opResult = AppOpsHelper.checkOp(appOpsManager, op, uid, AppOpsHelper.getPackageName(context));
                        }
                    } else {
                        opResult = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                    }
                } else {
                    opResult = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                }
                if (opResult != 0) {
                    return -2;
                }
            }
            result = 0;
        }
        return result;
    }

    public static final String byteToHex(byte b) {
        char[] chars = new char[2];
        char[] digits = LocaleMatcher.HEX_DIGITS;
        // The arithmetic shift keeps the sign, but masking with 0xf still yields the high nibble:
        // for example, -1 (0xFF) gives 15 for both digits.
        chars[0] = digits[b >> 4 & 0xf];
        chars[1] = digits[b & 0xf];
        return new String(chars);
    }

    @Override
    public Object get() {
        Messages messages = Sender.MESSAGES;
        return RemoteRegistry.INSTANCE.get().getValue();
    }

    @Override
    public boolean encode(Object object, File file, Options options) {
        // Precondition: object is a Glide Resource wrapping a GifDrawable; anything else throws
        // ClassCastException instead of returning false.
        GifDrawable gifDrawable = (GifDrawable) ((Resource) object).get();
        try {
            // The read-only duplicate has its own position, so writing the file leaves the
            // drawable's buffer position untouched.
            ByteBufferUtil.toFile(gifDrawable.getBuffer().asReadOnlyBuffer(), file);
        }
        catch (IOException iOException) {
            // Level 5 is Log.WARN; the method returns false whether or not the failure is logged.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", iOException);
            }
            return false;
        }
        return true;
    }

    @Override
    public void endSession(Object object) {
        // The object must be both a ScriptSession and a ScriptObject; it is closed through its
        // ScriptObject view.
        ScriptSession session = (ScriptSession) object;
        Logger.info("Ending javascript session.");
        ((ScriptObject) session).close();
    }

    public GifDrawableEncoder(ScriptHost scriptHost) {
    }

    /**
     * Compares byteCount bytes starting at each offset. A byteCount of 0 or less returns true, and
     * a range running past either array's end throws ArrayIndexOutOfBoundsException.
     */
    public static final boolean regionMatches(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        AppUtils.checkParameterNotNull(a, "a");
        AppUtils.checkParameterNotNull(b, "b");
        for (int i = 0; i < byteCount; i += 1) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing the two values tests both for a negative sign in one step, and size - offset <
        // byteCount avoids the overflow that offset + byteCount could hit. For example, size 10,
        // offset 8 and byteCount 3 throws because 2 < 3.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static void setViewTreeLifecycleOwner(View view, LifecycleOwner lifecycleOwner) {
        // Stored as a tag under the lifecycle runtime's id, which is where view-tree lookups read
        // it.
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE tells Glide to cache the original GIF data rather than a transformed result.
        return EncodeStrategy.SOURCE;
    }
}
