package app.jump;

import com.brirotix.offer.main.ui.NorsaRenSplashActivity;

import app.push.NotificationHelper;

/**
 * Takes the jump type of the intent that started the splash (-1 when none) and starts the check
 * that leads to the main screen.
 */
public final class RefreshListener implements NotificationHelper.JumpTypeCallback {

    public final NorsaRenSplashActivity activity;

    public RefreshListener(NorsaRenSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJumpType(int jumpType) {
        activity.loadStatus = jumpType;
        activity.navigateToMain();
    }
}
