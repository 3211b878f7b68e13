/*
 * Groups a panel's button, footer row, frame, three text lines and a nested banner card binding,
 * giving callers typed, final references to each of them.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ActionPanelBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * This is a whole nested binding rather than a single view, so the banner card's own views are
     * reached through this field.
     */
    @NonNull
    public final BannerCardBinding innerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    public ActionPanelBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
            @NonNull LinearLayout footerLayout, @NonNull FrameLayout frameLayout,
            @NonNull BannerCardBinding innerView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.frameLayout = frameLayout;
        this.innerView = innerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

}
