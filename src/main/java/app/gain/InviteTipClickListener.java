/*
 * Shared click handler with no state; like InviteClickListener, it opens the gain records screen
 * through NavigationHelper.
 */
package app.gain;

import android.view.View;

import app.task.timer.NavigationHelper;

public final class InviteTipClickListener implements View.OnClickListener {
    public static final InviteTipClickListener INSTANCE = new InviteTipClickListener();
    @Override
    public void onClick(View v) {
        NavigationHelper.openGainRecords();
    }
}
