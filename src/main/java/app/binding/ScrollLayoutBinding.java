/*
 * Holds the views of a scrollable page: an outer frame, a pull-to-refresh layout, a nested scroll
 * view with its content column, and four FrameLayout sections.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.offer.main.widget.HssNestedScrollView2;

public final class ScrollLayoutBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Callers start and stop the refresh indicator through this field; the binding sets no
     * listener.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final HssNestedScrollView2 scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout sectionOne;

    @NonNull
    public final FrameLayout sectionTwo;

    @NonNull
    public final FrameLayout sectionThree;

    @NonNull
    public final FrameLayout sectionFour;

    /**
     * The four section frames are consecutive FrameLayout arguments, and rootLayout is also a
     * FrameLayout, so argument order alone places each frame.
     */
    public ScrollLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout rootLayout,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull HssNestedScrollView2 scrollView, @NonNull LinearLayout contentLayout,
            @NonNull FrameLayout sectionOne,
            @NonNull FrameLayout sectionTwo, @NonNull FrameLayout sectionThree,
            @NonNull FrameLayout sectionFour) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
    }

}
