/*
 * Stateless click handler, shared through one static instance, that calls
 * NavigationHelper.openObtain on any click.
 */
package app.earn.ui;

import android.view.View;

import app.task.timer.NavigationHelper;

public final class HelpClickListener implements View.OnClickListener {

    public static final HelpClickListener instance = new HelpClickListener();

    @Override
    public final void onClick(View view) {
        int DEFAULT_POSITION = NorsaRenMainFragment.DEFAULT_POSITION;
        NavigationHelper.openObtain();
    }

}
