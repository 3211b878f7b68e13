/*
 * Shows each frame of an int ValueAnimator as a coin count whose digits above the low eight stay
 * fixed.
 */
package app.task.timer;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class CounterAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {

    public final TextView textView;

    public final int base;

    public CounterAnimatorUpdate(TextView textView, int base) {
        this.textView = textView;
        this.base = base;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The fixed high part is base times 100,000,000, plus the animated low part. For base 2
        // and frame value 345 the text is 200000345.
        final long init = base * 100000000L + (Integer) animation.getAnimatedValue();
        textView.setText(String.valueOf(init));
    }
}
