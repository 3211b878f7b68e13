/*
 * Enables pull-to-refresh on the offer main fragment only while the app bar is fully expanded,
 * meaning its vertical offset is zero or above.
 */
package app.earn.ui;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final OfferMainFragment fragment;

    public AppBarOffsetListener(OfferMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        fragment.binding.swipeRefreshLayout.setEnabled(verticalOffset >= 0);
    }
}
