/*
 * Holds an item card's indicator view, action button, icon and three text views, letting item code
 * update one card through fixed references.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemCardBinding {
    /**
     * This is a plain View, so any indicator styling goes through general View calls such as
     * visibility or background.
     */
    @NonNull
    public final View indicator;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * The three TextView arguments come in title, subtitle, value order; swapping two of them
     * still compiles.
     */
    public ItemCardBinding(@NonNull RelativeLayout rootView, @NonNull View indicator,
            @NonNull Button actionButton, @NonNull ImageView iconView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView valueText) {
        this.indicator = indicator;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

}
