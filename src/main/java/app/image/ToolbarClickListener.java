/*
 * Click handler whose behavior depends on type. Type 0 finishes the activity behind a 500 ms
 * repeat-tap guard. Any other type shows the current account's reason in a dialog on a
 * DailyDetailActivity.
 */
package app.image;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.TimerListener;

import com.brirotix.offer.main.ui.daily.DailyDetailActivity;

import java.util.Objects;

import app.config.SessionConfig;
import app.earn.ui.TaskDetailReasonDialog;
import app.model4.AppConfig;

public final class ToolbarClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public ToolbarClickListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only type 0 has its own case; every other value falls to default.
        switch (this.type) {
            case 0:
                Activity activity = this.activity;
                long currentTimeMillis = System.currentTimeMillis();
                // Clicks within 500 ms of the previous one are ignored.
                boolean isFastClick = currentTimeMillis - TimerListener.lastClickTime < 500L;
                // The stamp is updated even for ignored clicks, and it is a static field shared
                // with any other code that uses it. With clicks at 0, 300 and 700 ms, 300 is 300
                // ms after 0 and 700 is 400 ms after 300, so both later clicks are ignored.
                TimerListener.lastClickTime = currentTimeMillis;
                if (!isFastClick) {
                    activity.finish();
                    return;
                }
                return;

            default:
                // The cast throws unless the activity is a DailyDetailActivity, so non-zero types
                // fit only that screen.
                DailyDetailActivity detailActivity = (DailyDetailActivity) this.activity;
                int i = DailyDetailActivity.ANIM_NONE;
                Objects.requireNonNull(detailActivity);
                AppConfig accountInfo = SessionConfig.accountInfo;
                String str = "";
                // With no account info or an empty reason, nothing is shown.
                if (accountInfo != null) {
                    str = accountInfo.getReason();
                }
                if (!TextUtils.isEmpty(str)) {
                    new TaskDetailReasonDialog(detailActivity, str).show();
                    return;
                }
                return;
        }
    }
}
