package com.brirotix.offer.app.refresh;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.style.LazyFragment;
import app.earn.ui.OfferListFragment;
import app.earn.ui.OfferMainFragment;
import app.earn.ui.OfferPagerFragment;

/**
 * Pull to refresh of the earn tab: each child asks again for its data, as when it becomes visible,
 * and the shown offer list reloads. The title's result stops the spinner.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final OfferMainFragment fragment;

    public RefreshListener(OfferMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof LazyFragment) {
                ((LazyFragment) child).onVisible(false);
            }
        }
        OfferPagerFragment pagerFragment = fragment.taskListFragment;
        if (pagerFragment != null && pagerFragment.pagerAdapter != null) {
            OfferListFragment listFragment = pagerFragment.pagerAdapter.getFragment(((ViewPager2) pagerFragment.binding.mUrl).getCurrentItem());
            if (listFragment != null && listFragment.listController != null) {
                listFragment.listController.retryLoad();
            }
        }
    }
}
