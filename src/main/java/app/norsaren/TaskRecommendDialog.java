/*
 * Builds the daily task recommendation popup for one TaskInfo. createContentView inflates the
 * layout and fills an ActionCardBinding, which initViews then uses for the icon, reward text and
 * listeners. Each call to show logs a dailytask_show event for the task before showing. The action
 * button goes through TaskClickListener, which logs the click, navigates and dismisses.
 */
package app.norsaren;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsaren.promote.R;
import app.account.OfferEventTracker;
import app.binding.ActionCardBinding;
import app.dialog.style.BaseDialog;
import app.image.ImageLoader;
import app.listener.ViewClickListener;
import app.task.model.TaskInfo;

/**
 * Task recommend dialog.
 */
public final class TaskRecommendDialog extends BaseDialog {

    public static final int DEFAULT_FLAGS = 0;

    public final TaskInfo taskInfo;
    public ActionCardBinding binding;

    public TaskRecommendDialog(Activity activity, TaskInfo taskInfo) {
        super(activity);
        this.taskInfo = taskInfo;
    }

    @Override
    public final void show() {
        // The event is queued before super.show, so it is logged even if showing later fails.
        int taskId = this.taskInfo.getTaskId();
        OfferEventTracker.enqueue("dailytask_show", new int[]{taskId}, -1);
        super.show();
    }

    @Override
    public final View createContentView() {
        View rootView = getLayoutInflater().inflate(R.layout.earn_daily_dialog_task_recommend, null, false);
        // i tracks the ID being looked up, so the exception at the end names the first missing
        // view.
        int i = R.id.earn_daily_btn_got_it;
        Button button = (Button) AppHelpers.findChildViewById(rootView, R.id.earn_daily_btn_got_it);
        if (button != null) {
            i = R.id.earn_daily_iv_close;
            ImageView closeIcon = (ImageView) AppHelpers.findChildViewById(rootView, R.id.earn_daily_iv_close);
            if (closeIcon != null) {
                i = R.id.earn_daily_iv_icon;
                ImageView taskIcon = (ImageView) AppHelpers.findChildViewById(rootView, R.id.earn_daily_iv_icon);
                if (taskIcon != null) {
                    i = R.id.earn_daily_iv_icon_cv;
                    CardView cardView = (CardView) AppHelpers.findChildViewById(rootView, R.id.earn_daily_iv_icon_cv);
                    if (cardView != null) {
                        i = R.id.earn_daily_layout_content;
                        ImageView contentImage = (ImageView) AppHelpers.findChildViewById(rootView, R.id.earn_daily_layout_content);
                        if (contentImage != null) {
                            i = R.id.earn_daily_tv_coin;
                            TextView coinText = (TextView) AppHelpers.findChildViewById(rootView, R.id.earn_daily_tv_coin);
                            if (coinText != null) {
                                i = R.id.earn_daily_tv_tips;
                                TextView tipsText = (TextView) AppHelpers.findChildViewById(rootView, R.id.earn_daily_tv_tips);
                                if (tipsText != null) {
                                    // The card view, content image and tips text are only checked
                                    // for presence; the binding receives the root, button, close
                                    // icon, task icon and coin text.
                                    this.binding = new ActionCardBinding((ConstraintLayout) rootView, button, closeIcon, taskIcon, coinText);
                                    return (ConstraintLayout) rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final DialogConfig createConfig() {
        // The back press closes it but an outside touch does not; gravity 17 is Gravity.CENTER,
        // and a width ratio of 1.0 spans the full width.
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.fullScreen = false;
        dialogConfig.cancelable = true;
        dialogConfig.gravity = 17;
        dialogConfig.canceledOnTouchOutside = false;
        dialogConfig.widthRatio = 1.0f;
        return dialogConfig;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        ImageLoader.loadCircle(this.taskInfo.getIcon(), this.binding.badgeView, false);
        // A non-empty local money string is shown as is; otherwise the coin count gets a plus
        // prefix, so a coin value of 50 displays as "+50".
        String str = this.taskInfo.getLocalMoneyStr();
        if (TextUtils.isEmpty(str)) {
            String coinText = androidx.activity.result.StringBuilders.of("+").append(this.taskInfo.getCoin()).toString();
            this.binding.titleText.setText(coinText);
        } else {
            this.binding.titleText.setText(str);
        }
        // iconView gets a generic ViewClickListener, while the action button gets
        // TaskClickListener for the logged navigation.
        this.binding.iconView.setOnClickListener(new ViewClickListener(this, 1));
        this.binding.actionButton.setOnClickListener(new TaskClickListener(this));
    }
}
