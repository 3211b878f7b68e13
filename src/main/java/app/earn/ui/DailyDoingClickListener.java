/*
 * Click handler shared through one static instance: it opens DailyDoingActivity from whichever
 * activity is on top of ActivityStack.
 */
package app.earn.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.activity.ActivityStack;

import com.brirotix.offer.main.ui.daily.DailyDoingActivity;

public final class DailyDoingClickListener implements View.OnClickListener {
    public static final DailyDoingClickListener INSTANCE = new DailyDoingClickListener();

    @Override
    public final void onClick(View v) {
        int position = OfferNavFragment.DEFAULT_POSITION;
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no activity on the stack the click does nothing, since the Intent needs a Context
        // to start from.
        if (activity != null) {
            Intent intent = new Intent(activity, DailyDoingActivity.class);
            activity.startActivity(intent);
        }
    }
}
