/*
 * Base list fragment for TaskInfo offers that reports which rows are on screen.
 * reportVisibleOffers reads the visible adapter positions and keeps the rows whose middle band
 * falls between visibleTop and visibleBottom. It then sends their task ids to OfferEventTracker in
 * one DataLoadTask.
 */
package app.earn.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirotix.offer.base.base.list.BaseListFragment;
import app.context.AppContext;
import app.task.model.TaskInfo;
import app.request.impl.AbstractRequest;
import app.account.OfferEventTracker;
import app.account.DataLoadTask;
import app.events.DeviceUtils;

import java.util.ArrayList;

public abstract class VisibleOfferTracker<L extends AbstractRequest> extends BaseListFragment<TaskInfo, L> {

    /**
     * Screen-Y bounds of the viewing window; both start at -1 until set.
     */
    public int visibleTop = -1;
    public int visibleBottom = -1;
    public LinearLayoutManager layoutManager = null;
    public final int[] location = new int[2];

    public void reportVisibleOffers() {
        //屏幕尺寸
        int[] screenSize = DeviceUtils.getScreenSize(AppContext.context);
        // If the list's top is at or below the second entry of the screen size, no row can be on
        // screen and nothing is reported.
        if (recyclerView.getY() >= screenSize[1]) {
            return;
        }

        if (layoutManager == null) {
            // The layout manager is looked up once and cached; it must be a LinearLayoutManager or
            // the cast fails.
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        if (layoutManager != null) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // A position of -1 means no rows are laid out yet.
            if (firstVisiblePosition < 0 || lastVisiblePosition < 0) {
                return;
            }
            ArrayList<Integer> visibleItems = new ArrayList<>(5);
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                View view = layoutManager.findViewByPosition(i);
                if (view != null) {
                    view.getLocationOnScreen(location);

                    // A row counts when the band from 40% to 60% of its height overlaps the
                    // window. For example, a top at 1000 and a height of 200 give 1080 and 1120,
                    // so the row counts whenever visibleBottom is at least 1080 and visibleTop at
                    // most 1120.
                    int visibleAreaHighThreshold = (int) (location[1] + view.getHeight() * 0.6f);
                    int visibleAreaLowThreshold = (int) (location[1] + view.getHeight() * 0.4f);
                    if (visibleAreaLowThreshold <= visibleBottom && visibleAreaHighThreshold >= visibleTop) {
                        TaskInfo item = dataSource.getItem(i);
                        if (item != null) {
                            visibleItems.add(item.getTaskId());
                        }
                    }
                }
            }

            // No tracker call is made when no row qualifies.
            if (visibleItems.size() > 0) {
                OfferEventTracker.execute(new DataLoadTask(visibleItems, 0));
            }
        }
    }
}
