/*
 * Keeps a search bar's button, text input and clear icon together so search code can read and
 * reset the input through one object.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class SearchBarBinding {
    @NonNull
    public final Button searchButton;

    /**
     * The text is read from the view each time, so the binding holds no copy of the query that
     * could go stale.
     */
    @NonNull
    public final EditText inputField;

    @NonNull
    public final ImageView clearIcon;

    public SearchBarBinding(@NonNull LinearLayout rootView, @NonNull Button searchButton,
            @NonNull EditText inputField, @NonNull ImageView clearIcon) {
        this.searchButton = searchButton;
        this.inputField = inputField;
        this.clearIcon = clearIcon;
    }

}
