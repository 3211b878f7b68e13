/*
 * Collects the views of a home screen: header and bottom frame containers, three images, two
 * RecyclerViews, eight text views and a divider. Every field is final and set once in the
 * constructor, so an instance describes one set of views for its whole life.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeBinding {
    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final FrameLayout bottomContainer;

    /**
     * Two separate lists are held. Each needs its own adapter and layout manager set by the caller
     * before items appear, because the binding assigns neither.
     */
    @NonNull
    public final RecyclerView listPrimary;

    @NonNull
    public final RecyclerView listSecondary;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textAction;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final TextView textHint;

    @NonNull
    public final TextView textFooter;

    @NonNull
    public final View divider;

    /**
     * No separate root is passed; the header container comes first. Eight TextViews follow in a
     * row, so their order must match the field names.
     */
    public HomeBinding(@NonNull FrameLayout headerContainer, @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
            @NonNull FrameLayout bottomContainer, @NonNull RecyclerView listPrimary,
            @NonNull RecyclerView listSecondary, @NonNull TextView textTitle,
            @NonNull TextView textSubtitle, @NonNull TextView textCount, @NonNull TextView textDesc,
            @NonNull TextView textAction, @NonNull TextView textLabel, @NonNull TextView textHint,
            @NonNull TextView textFooter, @NonNull View divider) {
        this.headerContainer = headerContainer;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.bottomContainer = bottomContainer;
        this.listPrimary = listPrimary;
        this.listSecondary = listSecondary;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textCount = textCount;
        this.textDesc = textDesc;
        this.textAction = textAction;
        this.textLabel = textLabel;
        this.textHint = textHint;
        this.textFooter = textFooter;
        this.divider = divider;
    }

}
