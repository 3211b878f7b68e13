/*
 * Shared click handler with no state that opens the gain records screen through NavigationHelper;
 * every view can reuse INSTANCE.
 */
package app.gain;

import android.view.View;

import app.task.timer.NavigationHelper;

public final class InviteClickListener implements View.OnClickListener{
    public static final InviteClickListener INSTANCE = new InviteClickListener();
    @Override
    public void onClick(View v) {
        NavigationHelper.openGainRecords();
    }
}
