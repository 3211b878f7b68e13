/*
 * Shows each intermediate value of a float ValueAnimator in a TextView, formatted by TextFormatter
 * with the stored currency string.
 */
package app.task.timer;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.ads.core.TextFormatter;

public final class AmountAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {

    public final String format;
    
    public final TextView textView;

    public AmountAnimatorUpdate(String format, TextView range) {
        this.format = format;
        this.textView = range;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        textView.setText(TextFormatter.format((Float) animation.getAnimatedValue(), this.format));
    }

}
