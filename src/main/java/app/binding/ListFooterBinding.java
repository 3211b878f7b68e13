package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Pairs a nested TitleBarBinding2 with a FrameLayout. The constructor stores both and looks
 * nothing up.
 */
public final class ListFooterBinding {
    @NonNull
    public final TitleBarBinding2 content;

    @NonNull
    public final FrameLayout frame;

    public ListFooterBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBarBinding2 content, @NonNull FrameLayout frame) {
        this.content = content;
        this.frame = frame;
    }

}
