package ads;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger (ad services are not rebuilt): writes to the log.
 */
public final class Logger {

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
