/*
 * Counts long presses on a view and opens a screen through NavigationHelper once enough come in
 * quick succession. The count and the start time of the series are kept in the fragment's
 * selectedTab and lastTapTime fields.
 */
package app.personcenter;

import android.view.View;

import app.task.timer.NavigationHelper;

public final class DebugUnlockListener implements View.OnLongClickListener {
    
    public final PersonCenterFragment fragment;

    public DebugUnlockListener(PersonCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        long now = System.currentTimeMillis();
        long timeSinceLastTab = now - fragment.lastTapTime;
        
        // A press more than 15 s after the series start begins a new series with count 1. Example:
        // presses at 0, 2, 4, 6 and 8 s reach count 5 and open the screen.
        if (15000 < timeSinceLastTab) {
            fragment.lastTapTime = now;
            fragment.selectedTab = 1;
        } else {
            fragment.selectedTab++;
            if (fragment.selectedTab >= 5) {
                NavigationHelper.openNorsaRen();
                // Zeroing the start time makes the next press fall outside the 15 s window, which
                // starts a new series.
                fragment.lastTapTime = 0;
            }
        }
        // The long click is always consumed.
        return true;
    }
}
