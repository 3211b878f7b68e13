/*
 * Turns each banner page into an ImageView that shows the item's image and opens it on click.
 * Views removed in destroyItem are queued and reused by instantiateItem instead of building new
 * ones. Positions wrap over the item list, so any page index maps to an item.
 */
package app.norsaren.offer;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.image.ImageLoader;
import app.task.model.BannerItem;

import java.util.ArrayDeque;

public final class BannerPagerAdapter extends app.ui.BannerPagerAdapter<BannerItem> {

    /**
     * Views removed in destroyItem are parked here and reused by instantiateItem.
     */
    public final ArrayDeque<ImageView> recycledViews = new ArrayDeque<>();

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ImageView v = (ImageView) object;
        recycledViews.offer(v);
        //需要将点击事件切换
        v.setOnClickListener(null);
        container.removeView(v);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView v;
        if (recycledViews.size() == 0) {
            v = new ImageView(container.getContext());
        } else {
            v = recycledViews.poll();//消除
            if (v == null) v = new ImageView(container.getContext());
        }
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(v, new ViewPager.LayoutParams());
        //需要将图片设置为空
        v.setImageBitmap(null);
        if (items.size() > 0) {
            // Wraps the page index onto the list: with 3 items, position 7 shows item 1 (7 % 3).
            // An empty list skips this block and leaves a blank view without a listener.
            int index = position % items.size();
            final BannerItem item = items.get(index);
            ImageLoader.loadCircle(item.getImg(), v, false);
            v.setOnClickListener(new BannerClickListener(this, position, item));
        }
        return v;
    }
}
