package app.earn.ui;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.u5d5_2 {

    public final OfferMainFragment fragment;

    public AppBarOffsetListener(OfferMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void א(int verticalOffset) {
        // Refresh is enabled only when verticalOffset is 0 or above; any negative offset disables
        // it.
        fragment.binding.swipeRefreshLayout.setEnabled(verticalOffset >= 0);
    }
}
