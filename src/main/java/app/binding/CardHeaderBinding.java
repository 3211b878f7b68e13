/*
 * Holds the parts of a card header: a container, title and subtitle text, and left, right and
 * bottom views. Two constructors receive different widget types for the same roles, so the fields
 * are declared with the general View and ViewGroup types that either constructor can fill.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardHeaderBinding {
    /**
     * Declared as View because one constructor gives it a Button and the other an ImageView; cast
     * it only once you know which constructor built the instance.
     */
    @NonNull
    public final View rightView;

    @NonNull
    public final ViewGroup container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View leftView;

    @NonNull
    public final View bottomView;

    /**
     * In this variant the container is the LinearLayout argument, the right view is a Button, and
     * the left and bottom views are TextViews.
     */
    public CardHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button rightView,
            @NonNull LinearLayout container, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView leftView,
            @NonNull TextView bottomView) {
        this.rightView = rightView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftView = leftView;
        this.bottomView = bottomView;
    }

    /**
     * In this variant the container is a ConstraintLayout, both side views are ImageViews and
     * bottomView is itself a ConstraintLayout.
     */
    public CardHeaderBinding(@NonNull ConstraintLayout container, @NonNull ImageView rightView,
            @NonNull ImageView leftView, @NonNull LinearLayout innerLayout,
            @NonNull ConstraintLayout bottomView, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.container = container;
        this.rightView = rightView;
        this.leftView = leftView;
        this.bottomView = bottomView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
