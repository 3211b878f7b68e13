/*
 * Click handler for title-bar actions on two screens, where the action code decides the close.
 * Code 0 treats the activity as a DailyDetailActivity and calls its slide-out finish. Any other
 * code treats it as an InviteRecordActivity and calls finish directly.
 */
package app.earn.ui;

import android.app.Activity;
import android.view.View;

import com.brirotix.offer.base.base.BaseTitleActivity;
import com.brirotix.offer.main.ui.daily.DailyDetailActivity;
import com.brirotix.offer.main.ui.invite.InviteRecordActivity;

public final class TitleActionClickListener implements View.OnClickListener {

    public final BaseTitleActivity activity;
    public final int action;

    public TitleActionClickListener(BaseTitleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The activity passed in must match the action code, otherwise this cast throws
                // ClassCastException.
                DailyDetailActivity activity = (DailyDetailActivity) this.activity;
                int animNone = DailyDetailActivity.ANIM_NONE;
                activity.slideOutAndFinish();
                break;
            }
            default: {
                android.app.Activity activity = (InviteRecordActivity) this.activity;
                int DEFAULT_INDEX = InviteRecordActivity.DEFAULT_INDEX;
                activity.finish();
                break;
            }
        }
    }

}
