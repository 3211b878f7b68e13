/*
 * List screen of tasks backed by ViewTaskFactory and shown with OfferCommonAdapter. A weak scroll
 * listener reports visible offers as the list moves. Visibility changes load when empty on show
 * and reload on hide. An item click opens the task's detail screen and reports the click by task
 * id, setting skipRefresh first so the hide caused by leaving skips one reload.
 */
package app.personcenter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

import java.lang.ref.WeakReference;

import app.ads.core.ViewBinder;
import app.account.OfferEventTracker;
import app.context.AppContext;
import app.earn.ui.VisibleOfferTracker;
import app.norsaren.offer.OfferCommonAdapter;
import app.recycler.loadmore.BaseListAdapter;
import app.request.impl.AbstractRequest;
import app.task.model.TaskInfo;
import app.task.timer.NavigationHelper;
import app.task3.ViewTaskFactory;
import list.view.ListViewBinder;
import app.presenter.Presenter;

public class TaskListRestoreFragment extends VisibleOfferTracker {

    /**
     * One-shot flag: set on item click and cleared by the next hide instead of reloading.
     */
    public boolean skipRefresh = false;

    public static final class TaskAdapter extends ListViewBinder<TaskInfo> {
        public TaskAdapter(RecyclerView recyclerView, LoadMoreHelper.LoadMoreCallback<TaskInfo> sharedReference) {
            super(recyclerView, sharedReference);
            // the state views' background colour (LoadMoreOptions keeps it in stateViewLayoutRes);
            // no divider: ListViewBinder adds no item decoration
            stateViewLayoutRes = AppContext.context.getColor(R.color.earn_daily_base_view_transparent);
        }
    }

    /**
     * Weak reference so the scroll listener registered on the RecyclerView does not retain the
     * fragment.
     */
    public static final class ScrollListener extends RecyclerView.OnScrollListener {
        public final WeakReference<TaskListRestoreFragment> fragmentRef;

        public ScrollListener(TaskListRestoreFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            VisibleOfferTracker offerListFragmentTracker =
                    (VisibleOfferTracker) fragmentRef.get();

            if (null != offerListFragmentTracker) {
                // Called for every scroll callback while the fragment is still reachable.
                offerListFragmentTracker.reportVisibleOffers();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered only after the base class has set up the view and recyclerView.
        recyclerView.addOnScrollListener(new ScrollListener(this));
    }


    @Override
    public final void onVisible(boolean isVisible) {
        // Showing loads only an empty list; hiding reloads, except once after an item click.
        if (isVisible) {
            listController.loadIfEmpty();
        } else if (false == skipRefresh) {
            listController.retryLoad();
        } else {
           skipRefresh = false;
        }
    }

    @Override
    public final View getContentView() {
        return ViewBinder.bind(getLayoutInflater()).refreshLayout;
    }

    @Override
    public final AbstractRequest createRequest() {
        // createRequest and createPresenter each return a new ViewTaskFactory.
        return new ViewTaskFactory(this);
    }

    @Override
    public final void onItemClicked(Parcelable parcelable) {
        TaskInfo taskInfo = (TaskInfo) parcelable;
        // The flag is set before navigating, so the hide that follows the detail screen opening
        // does not reload the list.
        skipRefresh = true;
        NavigationHelper.openDailyDetail(taskInfo);
        // The click is reported by task id after navigation starts.
        OfferEventTracker.reportOfferClick(taskInfo.getTaskId());
    }

    @Override
    public final Presenter createPresenter() {
        return new ViewTaskFactory(this);
    }

    @Override
    public final BaseListAdapter<TaskInfo, ?> createDataSource() {
        return new OfferCommonAdapter();
    }

    @Override
    public final LoadMoreHelper.LoadMoreOptions createAdapterFactory() {
        // Binds the fragment's recyclerView and listener through the binder defined above.
        return new TaskAdapter(recyclerView, listener);
    }

}
