package images;

import app.task.model.BannerItem;
import app.ui.BannerPagerAdapter;

/**
 * Image sources of the banner pager. DEFAULT shows each banner's own image.
 */
public final class DefaultImages {

    public static final BannerPagerAdapter.PageSource<BannerItem> DEFAULT = new BannerPagerAdapter.PageSource<BannerItem>() {
    };
}
