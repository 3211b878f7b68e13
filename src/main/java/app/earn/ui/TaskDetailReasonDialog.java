/*
 * Full-screen dialog that shows a reason text parsed from HTML inside a panel. The panel slides up
 * from the bottom of the screen on its first show and slides back down before dismissing. Both
 * tappable views set up in initViews route to dismissWithAnimation, one directly and one through
 * DialogClickListener with action 0, so a tap on either always plays the slide-down.
 */
package app.earn.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TaskItemBinding;
import com.norsaren.promote.R;
import app.dialog.style.BaseDialog;
import app.events.DensityUtils;
import app.events.HtmlUtils;

public final class TaskDetailReasonDialog extends BaseDialog {

    public final String reason;

    /**
     * True until the first show. Only that show plays the slide-in; later shows of the same
     * instance appear in place.
     */
    public boolean firstShow = true;
    public TaskItemBinding binding;

    public TaskDetailReasonDialog(android.app.Activity activity, String reason) {
        super(activity);
        this.reason = reason;
    }

    @Override
    public final void show() {
        // super.show runs first. Clearing the panel's animation next removes a leftover slide-down
        // held by fill-after, so a dialog shown again is not stuck off-screen.
        super.show();
        ((ConstraintLayout) binding.titleView).clearAnimation();
        if (this.firstShow) {
            this.firstShow = false;

            int screenHeight = DensityUtils.getScreenHeight(getContext());
            // The start Y offset is the screen height, so the panel begins one full screen below
            // its place and reaches offset 0 in 200 ms at a constant rate. On a 2000 px tall
            // screen it moves 10 px per millisecond.
            TranslateAnimation animation = new TranslateAnimation(0, 0, screenHeight, 0);
            animation.setDuration(200);
            animation.setInterpolator(getContext(), android.R.anim.linear_interpolator);
            ((ConstraintLayout) binding.titleView).startAnimation(animation);
        }
    }

    @Override
    public final DialogConfig createConfig() {
        DialogConfig config = new DialogConfig();
        // Full screen, centered, at width ratio 1, with both cancel flags switched on.
        config.fullScreen = true;
        config.cancelable = true;
        config.gravity = Gravity.CENTER;
        config.canceledOnTouchOutside = true;
        config.widthRatio = 1;
        return config;
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.earn_daily_dialog_task_detail_reason_tips, null, false);
        // i holds the id of the child being checked, so the exception at the end names the first
        // required view that is missing; all five must be present.
        int i = R.id.earn_daily_iv_reason_tips;
        ImageView reasonTipsImageView = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_iv_reason_tips);
        if (reasonTipsImageView != null) {
            i = R.id.earn_daily_iv_reason_tips_close;
            ImageView closeImageView = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_iv_reason_tips_close);
            if (closeImageView != null) {
                FrameLayout rootLayout = (FrameLayout) view;
                i = R.id.earn_daily_layout_reason_tips_content;
                ConstraintLayout contentLayout = (ConstraintLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_layout_reason_tips_content);
                if (contentLayout != null) {
                    i = R.id.earn_daily_tv_reason_tips_content;
                    TextView reasonContentTextView = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_tv_reason_tips_content);
                    if (reasonContentTextView != null) {
                        i = R.id.earn_daily_tv_reason_tips_title;
                        TextView titleTextView = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_tv_reason_tips_title);
                        if (titleTextView != null) {
                            // The root frame fills two slots of the binding.
                            binding = new TaskItemBinding(rootLayout, reasonTipsImageView, closeImageView, rootLayout, contentLayout, reasonContentTextView);
                            return rootLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void initViews(Bundle savedInstanceState) {
        // A null or empty reason skips the HTML parsing and leaves the text view as inflated.
        if (!TextUtils.isEmpty(reason)) {
            CharSequence spanned = HtmlUtils.fromHtml(reason);
            binding.buttonText.setText(spanned);
        }

        ((FrameLayout) binding.contentLayout).setOnClickListener(new TipsContentClickListener(this));
        ((ImageView) binding.descView).setOnClickListener(new DialogClickListener(this, 0));
    }

    public final void dismissWithAnimation() {
        int screenHeight = DensityUtils.getScreenHeight(getContext());
        // Mirror of the slide-in: the panel moves from offset 0 down by one screen height in 200
        // ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, screenHeight);
        animation.setDuration(200);
        animation.setInterpolator(getContext(), android.R.anim.linear_interpolator);
        // Fill-after keeps the panel off-screen once the animation ends, so it does not flash back
        // into place before dismiss runs.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                // The dialog is dismissed only once the slide-down has finished.
                TaskDetailReasonDialog TaskDetailReasonDialog = TaskDetailReasonDialog.this;
                TaskDetailReasonDialog.dismiss();
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }
        });
        ((ConstraintLayout) binding.titleView).startAnimation(animation);
    }

}
