/*
 * Holds the views of a card built around a RecyclerView, with a frame, an icon, a relative layout
 * and four text views, all fixed at construction.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class RankListBinding {
    /**
     * The binding only stores the list. The caller must attach an adapter, a layout manager and
     * the data before any items appear.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    /**
     * The root here is a CardView, so the bound layout sits inside a card rather than a plain
     * layout.
     */
    public RankListBinding(@NonNull CardView rootView, @NonNull RecyclerView listView,
            @NonNull FrameLayout frameLayout, @NonNull ImageView iconView,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView textFirst,
            @NonNull TextView textSecond, @NonNull TextView textThird,
            @NonNull TextView textFourth) {
        this.listView = listView;
        this.frameLayout = frameLayout;
        this.iconView = iconView;
        this.relativeLayout = relativeLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

}
