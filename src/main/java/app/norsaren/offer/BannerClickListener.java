/*
 * Click handler attached to each banner page: on a click, and only while the adapter's source
 * field is non-null, it hands the banner's action object to NavigationHelper.handleEvent.
 */
package app.norsaren.offer;

import android.view.View;

import app.earn.ui.DailyBannerFragment;
import app.task.model.BannerItem;
import app.task.timer.NavigationHelper;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerPagerAdapter adapter;
    public final BannerItem banner;

    public BannerClickListener(BannerPagerAdapter adapter, int position, BannerItem banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        if (adapter.source != null) {
            int currentPage = DailyBannerFragment.currentPage;
            NavigationHelper.handleEvent(banner.getActObj());
        }
    }
}
