/*
 * Click handler that closes the daily detail screen with its slide-out finish, whatever view was
 * tapped.
 */
package app.earn.ui;

import android.view.View;

import com.brirotix.offer.main.ui.daily.DailyDetailActivity;

public final class DailyDetailRefreshListener implements View.OnClickListener {

    public final DailyDetailActivity activity;

    public DailyDetailRefreshListener(DailyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DailyDetailActivity activity = this.activity;
        int animNone = DailyDetailActivity.ANIM_NONE;
        activity.slideOutAndFinish();
    }

}
