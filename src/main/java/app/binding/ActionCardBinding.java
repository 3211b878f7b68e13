/*
 * Holds direct references to a card's action button, icon, badge image and title text so callers
 * can update them without searching the view tree each time.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionCardBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final TextView titleText;

    /**
     * Each reference is assigned once and the fields are final, so the binding keeps pointing at
     * the views it was built with.
     */
    public ActionCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull ImageView iconView, @NonNull ImageView badgeView,
            @NonNull TextView titleText) {
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.titleText = titleText;
    }

}
