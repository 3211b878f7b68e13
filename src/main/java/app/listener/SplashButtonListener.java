/*
 * Click listener that forwards every click to the splash activity's navigateToMain;
 * SplashResultRunnable's success path sets it as the retry action.
 */
package app.listener;

import android.view.View;

import com.brirotix.offer.main.ui.NorsaRenSplashActivity;

public final class SplashButtonListener implements View.OnClickListener {

    public final NorsaRenSplashActivity activity;

    public SplashButtonListener(NorsaRenSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigateToMain();
    }
}
