/*
 * ViewPager2 adapter with one OfferListFragment page per Category, each page identified by its
 * category id. Created fragments are kept in a map by id so two offset values can be pushed to
 * every page later: dispatchPrimary sets head offsets and dispatchSecondary sets visible tops.
 * Each value is also stored, so a page created afterwards starts with the latest one.
 */
package app.norsaren.offer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.earn.ui.OfferListFragment;
import app.task.model.Category;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;

public final class OfferPagerAdapter extends FragmentStateAdapter {
    /**
     * Filled in createFragment and keyed by category id; the shown code never removes entries.
     */
    public final LongSparseArray<OfferListFragment> fragments = new LongSparseArray<>();

    public List<Category> items;

    /**
     * Last values passed to dispatchSecondary and dispatchPrimary, -1 before the first call.
     * visibleItem feeds setHeadOffset and hiddenItem feeds setVisibleTop.
     */
    public int hiddenItem = -1;
    public int visibleItem = -1;

    public OfferPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // With items set, the position must be in range or items.get throws
        // IndexOutOfBoundsException.
        return items == null ? 0 : items.get(position).getId();
    }

    /**
     * One list page per category, keyed by the category id and given the current offsets.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The int category id is both the fragment's argument and its map key; items must be
        // non-null here.
        int id = items.get(position).getId();
        OfferListFragment fragment = new OfferListFragment(id);
        fragments.put(id, fragment);
        fragment.setHeadOffset(visibleItem);
        fragment.setVisibleTop(hiddenItem);
        return fragment;
    }

    /**
     * Needed because getItemId is overridden: a page is kept while its category is listed.
     */
    @Override
    public boolean containsItem(long itemId) {
        if (items != null) {
            for (Category item : items) {
                if (item.getId() == itemId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Nullable
    public Category getItem(int position) {
        // Bounds-checked: a negative, too large or unset-list position gives null instead of
        // throwing.
        if (items != null && position >= 0 && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    @Nullable
    public OfferListFragment getFragment(int position) {
        Category item = getItem(position);
        if (item == null) return null;
        // Returns null when the position is out of range or no fragment for that category has been
        // created yet.
        return fragments.get(item.getId(), null);
    }

    public void dispatchPrimary(int offset) {
        // Stored before the loop so pages created later also start with this offset.
        this.visibleItem = offset;
        for (int i = 0; i < fragments.size(); i++) {
            OfferListFragment fragment = fragments.valueAt(i);
            if (fragment != null) {
                fragment.setHeadOffset(offset);
            }
        }
    }

    public void dispatchSecondary(int offset) {
        // Stored so createFragment hands this value to pages created later.
        this.hiddenItem = offset;
        for (int i = 0; i < fragments.size(); i++) {
            OfferListFragment fragment = fragments.valueAt(i);
            if (fragment != null) {
                fragment.setVisibleTop(offset);
            }
        }
    }
}
