package com.brirotix.offer.base.base.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.offer.base.base.BaseTitleActivity;
import com.norsaren.promote.R;

import java.lang.ref.WeakReference;
import java.util.List;

import app.model2.ItemListViewModel;
import app.model2.Result;
import app.mvp.Marker;
import app.presenter.Presenter;
import app.recycler.loadmore.BaseListAdapter;
import app.request.impl.AbstractRequest;
import list.callback.DataResultObserver;
import list.callback.ProgressVisibilityObserver;
import list.callback.ResultObserver;
import list.callback.ShowLoadingObserver;

/**
 * Paged list screen: the layout holds earn_daily_base_view_layout_refresh and
 * earn_daily_base_view_recycler_view. Pages are asked of the presenter (first page on refresh,
 * next page on load-more) and shown from its list model through the list/callback observers.
 */
public abstract class BaseListActivity<M extends Parcelable, L extends AbstractRequest> extends BaseTitleActivity {

    public LoadMoreHelper<M> listController;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LoadMoreHelper.LoadMoreCallback<M> callback;

    public abstract BaseListAdapter<M, ?> createDataSource();

    /**
     * Builds the same kind of request as createPresenter; the list is read through the presenter.
     */
    public abstract AbstractRequest createRequest();

    public abstract void onItemClicked(Parcelable item);

    /**
     * Null keeps the default ListViewBinder.
     */
    public LoadMoreHelper.LoadMoreOptions createAdapterFactory() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public void initViews() {
        refreshLayout = findViewById(R.id.earn_daily_base_view_layout_refresh);
        recyclerView = findViewById(R.id.earn_daily_base_view_recycler_view);
        callback = new ListCallback<>(this);
        ItemListViewModel model = listModel(presenter);
        if (model != null) {
            model.selectedItem.addListener(new DataResultObserver(this));
            model.detailItem.addListener(new ResultObserver(this, model));
            model.loading.addListener(new ShowLoadingObserver(this));
            model.refreshing.addListener(new ProgressVisibilityObserver(this));
        }
        listController = new LoadMoreHelper<>(recyclerView, createDataSource(), callback, refreshLayout, createAdapterFactory());
    }

    /**
     * The presenter's model when it is a list model, else null.
     */
    public static ItemListViewModel listModel(Presenter presenter) {
        if (presenter instanceof AbstractRequest) {
            List<Marker> markers = ((AbstractRequest) presenter).getMarkers();
            if (markers != null && markers.size() > 0 && markers.get(0) instanceof ItemListViewModel) {
                return (ItemListViewModel) markers.get(0);
            }
        }
        return null;
    }

    /**
     * Item clicks go to onItemClicked; refresh asks for the first page again, loadPage for page n.
     */
    public static final class ListCallback<M extends Parcelable> implements LoadMoreHelper.LoadMoreCallback<M> {

        public final WeakReference<BaseListActivity<M, ?>> activityRef;

        public ListCallback(BaseListActivity<M, ?> activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void setItem(int position, M item) {
            BaseListActivity<M, ?> activity = activityRef.get();
            if (activity != null) {
                activity.onItemClicked(item);
            }
        }

        @Override
        public void refresh() {
            BaseListActivity<M, ?> activity = activityRef.get();
            if (activity != null) {
                activity.postToView(new Result.Empty());
            }
        }

        @Override
        public void loadPage(int page) {
            BaseListActivity<M, ?> activity = activityRef.get();
            if (activity != null) {
                Result.Count count = new Result.Count();
                count.value4 = page;
                activity.postToView(count);
            }
        }
    }
}
