/*
 * Keeps a form row's label, value text and action button together so row code can update them
 * through final references.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FormRowBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * The LinearLayout root is only a parameter, so the row's container cannot be reached from
     * this binding.
     */
    public FormRowBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
            @NonNull TextView labelText, @NonNull TextView valueText) {
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.valueText = valueText;
    }

}
