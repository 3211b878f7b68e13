/*
 * Holds a row's action button, icon and title text as final references for code that updates one
 * row.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ProgressRowBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    public ProgressRowBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
            @NonNull ImageView iconView, @NonNull TextView titleText) {
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
    }

}
