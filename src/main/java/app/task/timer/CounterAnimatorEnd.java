/*
 * Ends a coin-count animation started by RewardAnimator. It drops the owner's reference to the
 * animator.
 */
package app.task.timer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class CounterAnimatorEnd extends AnimatorListenerAdapter {
    public final TextView textView;

    public final long target;

    public final RewardAnimator owner;

    public CounterAnimatorEnd(RewardAnimator owner, TextView textView, long lastCoin) {
        this.owner = owner;
        this.textView = textView;
        this.target = lastCoin;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.owner.countAnimator = null;
        // Writes the full target count, because the update frames only animate the low eight
        // digits.
        this.textView.setText(String.valueOf(this.target));
    }

}
