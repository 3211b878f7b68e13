/*
 * Gathers the main screen's app bar, coordinator layout, swipe-refresh layout and five FrameLayout
 * containers into final fields, so screen code can reach them without repeated lookups. The
 * constructor only assigns its arguments.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.brirotix.offer.main.widget.HssCoordinatorLayout;
import com.brirotix.offer.main.widget.HssSwipeRefreshLayout;

/**
 * MainScreenBinding - 主界面布局绑定类
 */
public final class MainScreenBinding {

    // UI组件
    public final AppBarLayout appBarLayout;                   // 应用栏布局
    /**
     * The coordinator and refresh fields use the app's own layout types, so callers get those
     * classes' APIs directly without casting.
     */
    public final HssCoordinatorLayout coordinatorLayout;      // 协调布局
    public final HssSwipeRefreshLayout swipeRefreshLayout;    // 下拉刷新布局
    public final FrameLayout firstContainer;                  // 第一个容器
    public final FrameLayout secondContainer;                 // 第二个容器
    public final FrameLayout thirdContainer;                  // 第三个容器
    public final FrameLayout fourthContainer;                 // 第四个容器
    public final FrameLayout fifthContainer;                  // 第五个容器

    /**
     * The parameter list begins with a LinearLayout root ahead of the stored views, so callers
     * must supply it first even though the fields start at appBarLayout.
     */
    public MainScreenBinding(LinearLayout rootLayout, AppBarLayout appBarLayout,
                             HssCoordinatorLayout coordinatorLayout, HssSwipeRefreshLayout swipeRefreshLayout,
                             FrameLayout firstContainer, FrameLayout secondContainer, FrameLayout thirdContainer,
                             FrameLayout fourthContainer, FrameLayout fifthContainer) {
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        // The five containers are all FrameLayouts passed in a row, so their positions fix which
        // container each field refers to.
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
    }

}
