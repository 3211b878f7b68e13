/*
 * ViewPager adapter base for banners that keeps its items in a list and reports a huge page count
 * when there is more than one item, so paging appears endless.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public class BannerPagerAdapter<M> extends PagerAdapter {

    public final ArrayList<M> items;
    public PageSource<M> source;

    public interface PageSource<M> {

    }

    public BannerPagerAdapter() {
        super();
        items = new ArrayList<>();
    }


    // 多于一页时返回极大值以实现无限循环
    @Override
    public final int getCount() {
        // Zero or one item both report a single page.
        return items.size() > 1 ? Integer.MAX_VALUE : 1;
    }

    /**
     * Identity check, so the object created for each page must be its view itself.
     */
    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }
}
