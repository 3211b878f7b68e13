package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Holds a nested CommonTitleBinding, and content is the only thing stored.
 */
public final class ContainerBinding {
    @NonNull
    public final CommonTitleBinding content;

    public ContainerBinding(@NonNull LinearLayout rootView,
            @NonNull CommonTitleBinding content) {
        this.content = content;
    }

}
