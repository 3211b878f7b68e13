/*
 * Serves a list of fragments supplied by the caller to a ViewPager, one page per entry in list
 * order.
 */
package app.personcenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Fragments no longer in the list report POSITION_NONE, so notifyDataSetChanged removes them,
     * while fragments still present stay where they are; a null list reports every fragment as
     * unchanged.
     */
    @Override
    public int getItemPosition(Object object) {
        List<Fragment> fragments = this.fragments;
        if (fragments != null && !fragments.contains(object)) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public int getCount() {
        // The list is read live, so changes the owner makes to it show up here and in getItem.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
