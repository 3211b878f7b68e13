package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Same shape as ListFooterBinding: a nested CommonTitleBinding plus a FrameLayout, stored without
 * any lookup.
 */
public final class ListHeaderBinding {
    @NonNull
    public final CommonTitleBinding content;

    @NonNull
    public final FrameLayout frame;

    public ListHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull CommonTitleBinding content, @NonNull FrameLayout frame) {
        this.content = content;
        this.frame = frame;
    }

}
