package app.ads.core;

import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of earn_daily_activity_splash: its root, which is also the pull-to-retry layout, and the
 * splash image.
 */
public final class SplashBinding {

    public final SwipeRefreshLayout rootView;
    public final ImageView icon;
    public final SwipeRefreshLayout refreshLayout;

    public SplashBinding(SwipeRefreshLayout rootView, ImageView icon, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.icon = icon;
        this.refreshLayout = refreshLayout;
    }
}
