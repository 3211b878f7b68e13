package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Pairs a nested CommonTitleBinding with a FrameLayout. The constructor stores both and looks
 * nothing up.
 */
public final class ListFooterBinding {
    @NonNull
    public final CommonTitleBinding content;

    @NonNull
    public final FrameLayout frame;

    public ListFooterBinding(@NonNull LinearLayout rootView,
            @NonNull CommonTitleBinding content, @NonNull FrameLayout frame) {
        this.content = content;
        this.frame = frame;
    }

}
