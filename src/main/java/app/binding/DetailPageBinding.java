/*
 * Gives typed, final access to a detail page's views: two buttons, a card, three images, ten text
 * views, a spacer, a linear and a relative layout, and a ViewFlipper. The binding only stores
 * references. Any lookups, ID checks and inflation happen in whoever calls the constructor, and
 * the root RelativeLayout it receives is not exposed as a field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class DetailPageBinding {
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * This is a RelativeLayout child that is separate from the root passed to the constructor,
     * which this class does not keep.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textSixth;

    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final TextView textEighth;

    @NonNull
    public final TextView textNinth;

    @NonNull
    public final TextView textTenth;

    @NonNull
    public final View spacerView;

    /**
     * The flipper's displayed child and any auto-flipping are controlled through this reference;
     * the binding starts and configures nothing.
     */
    @NonNull
    public final ViewFlipper flipper;

    /**
     * Arguments map to fields by name, so callers must pass the ten text views in their intended
     * order. Swapping two TextView arguments still compiles but binds the wrong views.
     */
    public DetailPageBinding(@NonNull RelativeLayout rootView, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull CardView cardView,
            @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
            @NonNull ImageView imageThird, @NonNull LinearLayout linearLayout,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView textFirst,
            @NonNull TextView textSecond, @NonNull TextView textThird,
            @NonNull TextView textFourth, @NonNull TextView textFifth,
            @NonNull TextView textSixth, @NonNull TextView textSeventh,
            @NonNull TextView textEighth, @NonNull TextView textNinth,
            @NonNull TextView textTenth, @NonNull View spacerView,
            @NonNull ViewFlipper flipper) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardView = cardView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.spacerView = spacerView;
        this.flipper = flipper;
    }

}
