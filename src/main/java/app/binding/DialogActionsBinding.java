/*
 * Holds a dialog's action button, checkbox and four text views so dialog code can read the
 * checkbox state and fill the texts through fixed references.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class DialogActionsBinding {
    @NonNull
    public final Button actionButton;

    /**
     * The checked state lives in the view, not in the binding, so reading it reflects the current
     * UI.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    public DialogActionsBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
            @NonNull CheckBox checkBox, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView valueText,
            @NonNull TextView hintText) {
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

}
