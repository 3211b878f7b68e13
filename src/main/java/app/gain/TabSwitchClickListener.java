/*
 * Shared click handler with no state that asks NavigationHelper to open main tab 1.
 */
package app.gain;

import android.view.View;

import app.task.timer.NavigationHelper;

public final class TabSwitchClickListener implements View.OnClickListener{
    public static final TabSwitchClickListener INSTANCE = new TabSwitchClickListener();
    @Override
    public void onClick(View v) {
        NavigationHelper.openMainTab(1);
    }
}
