package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.offer.main.ui.NorsaRenSplashActivity;

/**
 * A pull on the splash's retry page runs the check again.
 */
public final class SplashRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {

    public final NorsaRenSplashActivity activity;

    public SplashRefreshHandler(NorsaRenSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.navigateToMain();
    }
}
