/*
 * Exposes the views of a ConstraintLayout-rooted layout built around a ViewFlipper: two linear
 * rows, four text views, a spacer and an image, all fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FlipperBinding {
    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final View spacerView;

    /**
     * Only the flipper reference is held, so its current child and flipping interval are read and
     * set on it directly.
     */
    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final ImageView imageView;

    /**
     * Types repeat in the argument list (two LinearLayouts, four TextViews), so argument order
     * alone decides which view lands in which field.
     */
    public FlipperBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutFirst,
            @NonNull LinearLayout layoutSecond, @NonNull TextView textFirst,
            @NonNull TextView textSecond, @NonNull TextView textThird,
            @NonNull TextView textFourth, @NonNull View spacerView,
            @NonNull ViewFlipper flipper, @NonNull ImageView imageView) {
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.spacerView = spacerView;
        this.flipper = flipper;
        this.imageView = imageView;
    }

}
