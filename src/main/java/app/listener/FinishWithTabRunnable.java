/*
 * Posted task that opens the main screen at a tab fixed when it is constructed and then finishes
 * the splash activity, in that order.
 */
package app.listener;

import com.brirotix.offer.main.ui.NorsaRenSplashActivity;

import app.task.timer.NavigationHelper;

/**
 * 结束
 */
public final class FinishWithTabRunnable implements Runnable {

    public final NorsaRenSplashActivity activity;
    public final int tab;

    public FinishWithTabRunnable(NorsaRenSplashActivity activity, int tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void run() {
        NavigationHelper.openMainTab(tab);
        activity.finish();
    }
}
