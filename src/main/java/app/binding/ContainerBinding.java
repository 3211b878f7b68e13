package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Holds a nested TitleBarBinding2, and content is the only thing stored.
 */
public final class ContainerBinding {
    @NonNull
    public final TitleBarBinding2 content;

    public ContainerBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBarBinding2 content) {
        this.content = content;
    }

}
