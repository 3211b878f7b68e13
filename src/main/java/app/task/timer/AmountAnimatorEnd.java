/*
 * Ends a money animation started by RewardAnimator by showing the exact target amount and
 * releasing the owner's animation state.
 */
package app.task.timer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import app.ads.core.TextFormatter;

public final class AmountAnimatorEnd extends AnimatorListenerAdapter {
    public final float target;
    public final String format;
    public final TextView textView;
    public final RewardAnimator owner;

    public AmountAnimatorEnd(RewardAnimator owner, float localMoney, String localCurrency, TextView tv) {
        this.owner = owner;
        this.target = localMoney;
        this.format = localCurrency;
        this.textView = tv;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also calls onAnimationEnd after cancel, so a cancelled animation still clears
        // these fields and shows its own target. RewardAnimator sets animating back to true only
        // after cancelling.
        owner.moneyAnimator = null;
        owner.animating = false;
        String result = TextFormatter.format(target, format);
        textView.setText(result);
    }
}
