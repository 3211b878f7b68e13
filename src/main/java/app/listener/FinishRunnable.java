/*
 * Posted task that opens the main tab selected by the splash activity's loadStatus and then
 * finishes the splash activity.
 */
package app.listener;

import com.brirotix.offer.main.ui.NorsaRenSplashActivity;

import app.task.timer.NavigationHelper;

public final class FinishRunnable implements Runnable {

    public final NorsaRenSplashActivity activity;

    public FinishRunnable(NorsaRenSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NavigationHelper.openMainTab(activity.loadStatus);
        activity.finish();
    }
}
