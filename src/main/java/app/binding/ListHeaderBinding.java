package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Same shape as ListFooterBinding: a nested TitleBarBinding2 plus a FrameLayout, stored without
 * any lookup.
 */
public final class ListHeaderBinding {
    @NonNull
    public final TitleBarBinding2 content;

    @NonNull
    public final FrameLayout frame;

    public ListHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBarBinding2 content, @NonNull FrameLayout frame) {
        this.content = content;
        this.frame = frame;
    }

}
