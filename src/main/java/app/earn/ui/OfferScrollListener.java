/*
 * Reacts to scroll-state changes of the offer screen's coordinator layout. On each change it asks
 * the list fragment on the ViewPager2's current page to report its visible offers. When the state
 * is -1 it also recomputes the refresh layout's top and bottom screen positions and pushes them to
 * the task list fragment and its adapter, the same way OfferMainFragment.onEvent does when the
 * title height changes.
 */
package app.earn.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.norsaren.offer.OfferPagerAdapter;
import com.brirotix.offer.main.widget.HssCoordinatorLayout;

public final class OfferScrollListener implements HssCoordinatorLayout.ScrollStateListener {

    /**
     * The owning fragment; each callback reads its binding and its task list fragment.
     */
    public final OfferMainFragment fragment;

    public OfferScrollListener(OfferMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(int scrollState) {
        // This field is assigned in OfferMainFragment.onViewCreated, so until then every callback
        // does nothing.
        OfferPagerFragment pagerFragment = fragment.taskListFragment;
        if (pagerFragment != null) {
            ViewPager2 viewPager = (ViewPager2) pagerFragment.binding.mUrl;
            OfferPagerAdapter taskListFragment = pagerFragment.pagerAdapter;
            int currentItem = viewPager.getCurrentItem();
            // getFragment may return null for the current position, and then no report is made.
            OfferListFragment listFragment = taskListFragment.getFragment(currentItem);
            if (listFragment != null) {
                listFragment.reportVisibleOffers();
            }
            // Only state -1 recomputes positions. For example, top 200 and height 1600 give
            // topOffset 200 and visibleTop 1800.
            if (scrollState == -1) {
                int height = fragment.binding.swipeRefreshLayout.getHeight();
                int[] location3 = new int[2];
                fragment.binding.swipeRefreshLayout.getLocationOnScreen(location3);
                int top = location3[1];
                fragment.taskListFragment.topOffset = top;
                OfferPagerAdapter offerPagerAdapter = fragment.taskListFragment.pagerAdapter;
                if (offerPagerAdapter != null) {
                    offerPagerAdapter.dispatchSecondary(fragment.taskListFragment.measureListHeight() + top);
                }
                int value = location3[1] + height;
                fragment.taskListFragment.visibleTop = value;
                OfferPagerAdapter pagerAdapter = fragment.taskListFragment.pagerAdapter;
                if (pagerAdapter != null) {
                    pagerAdapter.dispatchPrimary(value);
                }
            }
        }
    }
}
