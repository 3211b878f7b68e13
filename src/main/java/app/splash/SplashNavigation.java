package app.splash;

import com.brirotix.offer.main.ui.NorsaRenSplashActivity;

import app.listener.SplashResultRunnable;
import app.task2.NetCallbacks;

/**
 * Hands the result of the splash's network check, environment check and login to the UI thread:
 * notifyError (true, true) shows the retry page, notifySuccess (true, false) opens the main screen,
 * notifyFail (false, false) shows the exit dialog.
 */
public final class SplashNavigation implements NetCallbacks.ResultCallback {

    public final NorsaRenSplashActivity activity;

    public SplashNavigation(NorsaRenSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean checked, boolean qChecked, String message, String resultJson) {
        activity.runOnUiThread(new SplashResultRunnable(activity, qChecked, message, checked, resultJson));
    }
}
