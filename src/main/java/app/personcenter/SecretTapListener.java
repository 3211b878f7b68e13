/*
 * Counts long presses using state on the profile fragment, with lastRefreshTime as the window
 * start and lastState as the count, and calls NavigationHelper.openNorsaRen once the count reaches
 * the threshold.
 */
package app.personcenter;

import android.view.View;

import app.task.timer.NavigationHelper;

public final class SecretTapListener implements View.OnLongClickListener {

    private static final long TAP_RESET_THRESHOLD = 15000L;
    private static final int TAP_COUNT_THRESHOLD = 5;

    public final ProfileFragment fragment;

    public SecretTapListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    // Five long presses within the reset window open the hidden page.
    @Override
    public boolean onLongClick(View v) {
        long currentTime = System.currentTimeMillis();

        // The window is measured from its first press, not the latest one. For example, presses at
        // 0, 2, 4, 6 and 8 s give counts 1 to 5, and the fifth opens the page. Setting the start
        // to 0 then makes the next press begin a new window at count 1.
        if (currentTime - fragment.lastRefreshTime > TAP_RESET_THRESHOLD) {
            fragment.lastRefreshTime = currentTime;
            fragment.lastState = 1;
        } else {
            fragment.lastState = fragment.lastState + 1;
            if (fragment.lastState >= TAP_COUNT_THRESHOLD) {
                NavigationHelper.openNorsaRen();
                fragment.lastRefreshTime = 0L;
            }
        }
        // Returning true consumes the long press.
        return true;
    }
}
