package app.ads.core;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.binding.SplitPanelBinding;

/**
 * Views of earn_daily_activity_main: the bottom bar (content) and the tab pager.
 */
public final class MainBinding {

    public final ConstraintLayout rootView;
    public final SplitPanelBinding content;
    public final ViewPager pager;

    public MainBinding(ConstraintLayout rootView, SplitPanelBinding content, ViewPager pager) {
        this.rootView = rootView;
        this.content = content;
        this.pager = pager;
    }
}
