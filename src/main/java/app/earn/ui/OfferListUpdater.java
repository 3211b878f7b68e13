/*
 * Posted by OfferPagerFragment to apply a category list to the pager. It first syncs currentItems
 * and marks the list dirty when it goes from empty to non-empty (or back), when the size changes,
 * or when any id differs at the same index. If nothing changed, it only makes sure the pager has a
 * placeholder page and refreshes the secondary offset. If something changed, it replaces the
 * pager's items, using a placeholder when the list is empty, and reselects the previously selected
 * category by id, falling back to page 0.
 */
package app.earn.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.task.model.Category;

import java.util.ArrayList;
import java.util.List;

public final class OfferListUpdater implements Runnable {

    public final OfferPagerFragment manager;
    public final List items;

    public OfferListUpdater(OfferPagerFragment manager, List items) {
        this.manager = manager;
        this.items = items;
    }

    @Override
    public void run() {
        List list = this.items;
        boolean dirty = false;
        // A null or empty list counts as a change only if categories were shown before.
        if (list == null || list.size() == 0) {
            if (manager.currentItems.size() != 0) {
                manager.currentItems.clear();
                dirty = true;
            }
        } else {
            if (list.size() != manager.currentItems.size()) {
                manager.currentItems.clear();
                manager.currentItems.addAll(list);
                dirty = true;
            } else {
                // Example: stored ids [3, 5] and new ids [3, 7] have the same size, but index 1
                // differs, so the list is marked dirty.
                for (int i = 0; i < list.size(); i++) {
                    if (((Category) list.get(i)).getId() != manager.currentItems.get(i).getId()) {
                        manager.currentItems.clear();
                        manager.currentItems.addAll(list);
                        dirty = true;
                        break;
                    }
                }
                // Even when the ids match, the new Category objects replace the stored ones, so
                // currentItems always holds the latest instances.
                if (!dirty) {
                    manager.currentItems.clear();
                    manager.currentItems.addAll(list);
                }
            }
        }
        if (!dirty) {
            // An empty pager gets one placeholder category with a reset id, so the view pager
            // always has a page.
            if (manager.pagerAdapter.getItemCount() <= 0) {
                Category category = new Category();
                category.resetId();
                manager.pagerAdapter.dispatchPrimary(manager.visibleTop);
                if (manager.pagerAdapter.items == null) {
                    manager.pagerAdapter.items = new ArrayList<>(1);
                }
                manager.pagerAdapter.items.add(category);
                manager.pagerAdapter.notifyDataSetChanged();
            }
            manager.pagerAdapter.dispatchSecondary(manager.topOffset + manager.measureListHeight());
            return;
        }
        // An empty result is turned into a single placeholder category, so the pager never ends up
        // with zero pages.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>(1);
            Category category = new Category();
            category.resetId();
            list.add(category);
        }
        // The selection is read before the items are replaced, so it can be matched by id in the
        // new list.
        int selectPosition = ((ViewPager2) manager.binding.mUrl).getCurrentItem();
        Category selectCategory = manager.pagerAdapter.getItem(selectPosition);
        manager.pagerAdapter.dispatchSecondary(manager.topOffset + manager.measureListHeight());
        manager.pagerAdapter.dispatchPrimary(manager.visibleTop);
        manager.pagerAdapter.items = list;
        manager.pagerAdapter.notifyDataSetChanged();
        // The offscreen limit equals the page count, so every category page stays created.
        int count = manager.pagerAdapter.getItemCount();
        ((ViewPager2) manager.binding.mUrl).setOffscreenPageLimit(count);
        // Reselection only runs when there are at least two categories. A single page needs no
        // choice.
        if (selectCategory != null && list.size() > 1) {
            boolean match = false;
            for (int position = 0; position < list.size(); position++) {
                if (((Category) list.get(position)).getId() == selectCategory.getId()) {
                    match = true;
                    ((ViewPager2) manager.binding.mUrl).setCurrentItem(position, false);
                    manager.indicatorAdapter.setSelectedPosition(position);
                    break;
                }
            }
            // The old category is gone, so the first tab and page are selected and that page is
            // scrolled back to the top.
            if (!match) {
                ((ViewPager2) manager.binding.mUrl).setCurrentItem(0, false);
                manager.indicatorAdapter.setSelectedPosition(0);
                OfferListFragment fragment = manager.pagerAdapter.getFragment(0);
                if (fragment != null) {
                    fragment.resetScroll();
                }
            }
        }
    }
}
