/*
 * Pager adapter over a fragment list supplied by the caller. It keeps a reference to that list,
 * not a copy, so changes to the list change the pages once the adapter is notified.
 */
package app.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

// 页面适配器
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(Object object) {
        if (fragments != null) {
            // A fragment that is no longer in the list reports POSITION_NONE, so the pager removes
            // its page on the next data-set change; fragments still present keep their position.
            if (!fragments.contains(object)) {
                return POSITION_NONE;
            }
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public int getCount() {
        // Page count and pages come straight from the list, so positions match list indexes.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
