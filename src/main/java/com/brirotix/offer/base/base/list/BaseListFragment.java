/*
 * Sets up a paged list when the view is created: initViews finds the recycler view and the refresh
 * layout, attaches four observers to the presenter's list model when there is one, then builds the
 * adapter and hands it to LoadMoreHelper together with a ListCallback. ListCallback turns the
 * helper's item clicks into onItemClicked, and its refresh and page requests into Result objects
 * passed to forwardToView. Subclasses supply the adapter, the request and the click handling.
 */
package com.brirotix.offer.base.base.list;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsaren.promote.R;

import java.lang.ref.WeakReference;

import app.dialog.PresenterFragment;
import app.model2.ItemListViewModel;
import app.model2.Result;
import app.recycler.loadmore.BaseListAdapter;
import app.request.impl.AbstractRequest;
import list.callback.SimpleDataObserver;
import list.callback.SimpleLoadingObserver;
import list.callback.SimpleProgressObserver;
import list.callback.SimpleResultObserver;

/**
 * Paged list page: its view holds earn_daily_base_view_recycler_view (and optionally
 * earn_daily_base_view_layout_refresh). Pages are asked of the presenter and shown from its list
 * model through the list/callback observers, as in BaseListActivity.
 */
public abstract class BaseListFragment<M extends Parcelable, L extends AbstractRequest> extends PresenterFragment<L> {

    /**
     * Built last in initViews, once the adapter and the callback it needs exist; null until the
     * view has been created.
     */
    public LoadMoreHelper<M> listController;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LoadMoreHelper.LoadMoreCallback<M> listener;
    public BaseListAdapter<M, ?> dataSource;

    /**
     * Called once per initViews, so each new view gets a fresh adapter that replaces dataSource.
     */
    public abstract BaseListAdapter<M, ?> createDataSource();

    /**
     * Builds the same kind of request as createPresenter; the list is read through the presenter.
     */
    public abstract AbstractRequest createRequest();

    /**
     * Receives the item from ListCallback.setItem; the row position is dropped on the way.
     */
    public abstract void onItemClicked(Parcelable item);

    /**
     * Null keeps the default ListViewBinder.
     */
    public LoadMoreHelper.LoadMoreOptions createAdapterFactory() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public void initViews(View view) {
        // findViewById gives null when the layout has no refresh view, and that null is passed on
        // to LoadMoreHelper as is.
        refreshLayout = view.findViewById(R.id.earn_daily_base_view_layout_refresh);
        recyclerView = view.findViewById(R.id.earn_daily_base_view_recycler_view);
        listener = new ListCallback<>(this);
        // When no list model is found, no observers are attached, but the list is still built.
        ItemListViewModel model = BaseListActivity.listModel(presenter);
        if (model != null) {
            model.selectedItem.addListener(new SimpleDataObserver(this));
            model.detailItem.addListener(new SimpleResultObserver(this, model));
            model.loading.addListener(new SimpleLoadingObserver(this));
            model.refreshing.addListener(new SimpleProgressObserver(this));
        }
        dataSource = createDataSource();
        listController = new LoadMoreHelper<>(recyclerView, dataSource, listener, refreshLayout, createAdapterFactory());
    }

    /**
     * Item clicks go to onItemClicked; refresh asks for the first page again, loadPage for page n.
     */
    public static final class ListCallback<M extends Parcelable> implements LoadMoreHelper.LoadMoreCallback<M> {

        /**
         * Held weakly so the helper's callback does not keep the fragment reachable; once the
         * fragment is gone, every callback method does nothing.
         */
        public final WeakReference<BaseListFragment<M, ?>> fragmentRef;

        public ListCallback(BaseListFragment<M, ?> fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void setItem(int position, M item) {
            BaseListFragment<M, ?> fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onItemClicked(item);
            }
        }

        @Override
        public void refresh() {
            BaseListFragment<M, ?> fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.forwardToView(new Result.Empty());
            }
        }

        @Override
        public void loadPage(int page) {
            BaseListFragment<M, ?> fragment = fragmentRef.get();
            if (fragment != null) {
                Result.Count count = new Result.Count();
                // The page number travels in value4, e.g. loadPage(3) forwards a Count with value4
                // = 3.
                count.value4 = page;
                fragment.forwardToView(count);
            }
        }
    }
}
