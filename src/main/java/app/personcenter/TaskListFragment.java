/*
 * List screen of tasks backed by ClickTaskFactory and shown with OfferCompletedAdapter. After the
 * base view is created, a scroll listener reports visible offers through VisibleOfferTracker on
 * every scroll. When the page becomes visible it loads only if the list is empty, and when hidden
 * it reloads. An item click sets skipRefresh so that the next hide skips that reload once.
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
import app.context.AppContext;
import app.earn.ui.VisibleOfferTracker;
import norsaren.adapter.OfferCompletedAdapter;
import app.recycler.loadmore.BaseListAdapter;
import app.request.impl.AbstractRequest;
import app.task.model.TaskInfo;
import app.task3.ClickTaskFactory;
import list.view.ListViewBinder;
import app.presenter.Presenter;

public class TaskListFragment extends VisibleOfferTracker {

    /**
     * Set by an item click and cleared by the next hide, so it suppresses exactly one reload.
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
     * Holds the fragment weakly, so the RecyclerView's listener does not keep it alive.
     */
    public static final class ScrollListener extends RecyclerView.OnScrollListener {
        public final WeakReference<TaskListFragment> fragmentRef;

        public ScrollListener(TaskListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            VisibleOfferTracker offerListFragmentTracker =
                    (VisibleOfferTracker) fragmentRef.get();

            if (null != offerListFragmentTracker) {
                // Reports visible offers on every scroll event, including small ones.
                offerListFragmentTracker.reportVisibleOffers();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scroll listener is attached after the base view setup, which is when recyclerView is
        // used.
        recyclerView.addOnScrollListener(new ScrollListener(this));
    }


    @Override
    public final void onVisible(boolean isVisible) {
        // Becoming visible loads only when the list has no data; becoming hidden reloads unless a
        // click just set skipRefresh, which is then cleared.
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
        // createRequest and createPresenter each build a separate ClickTaskFactory.
        return new ClickTaskFactory(this);
    }

    @Override
    public final void onItemClicked(Parcelable parcelable) {
        TaskInfo taskInfo = (TaskInfo) parcelable;
        // Clicking an item only sets the flag; it starts no navigation.
        skipRefresh = true;
    }

    @Override
    public final Presenter createPresenter() {
        return new ClickTaskFactory(this);
    }

    @Override
    public final BaseListAdapter<TaskInfo, ?> createDataSource() {
        return new OfferCompletedAdapter();
    }

    @Override
    public final LoadMoreHelper.LoadMoreOptions createAdapterFactory() {
        // Passes the fragment's recyclerView and listener to the binder defined above.
        return new TaskAdapter(recyclerView, listener);
    }

}
