/*
 * Wraps one TextView from a LinearLayout-rooted layout so callers can set its text through a
 * final, typed reference.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SingleTextBinding {
    @NonNull
    public final TextView textView;

    public SingleTextBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textView) {
        this.textView = textView;
    }

}
