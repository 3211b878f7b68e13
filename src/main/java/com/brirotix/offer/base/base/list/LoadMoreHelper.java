package com.brirotix.offer.base.base.list;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsaren.promote.R;

import app.context.AppContext;
import app.image.BaseStateView;
import app.net.api.PageResult;
import app.recycler.loadmore.BaseListAdapter;
import app.recycler.loadmore.LoadMoreAdapter;
import app.view.ViewReplacer;
import list.view.ListViewBinder;
import list.view.RefreshListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

/**
 * Wraps a BaseListAdapter in a LoadMoreAdapter and drives the state view, pull-to-refresh and
 * paging from load results. Each setup step runs at most once, and none runs after detached is
 * set.
 */
public final class LoadMoreHelper<M extends Parcelable> {
    public final BaseStateView stateView;

    public final RefreshListener<M> presenter;
    public final BaseListAdapter<M, ?> dataAdapter;
    // Core views
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final LoadMoreOptions options;

    // Adapter wrapper
    public LoadMoreAdapter loadMoreAdapter;

    // State flags
    public boolean layoutSet = false;
    public boolean adapterSet = false;
    public boolean refreshSet = false;
    public boolean detached = false;

    /**
     * Builds the helper; a null config falls back to a {@link ListViewBinder}.
     */
    public LoadMoreHelper(RecyclerView recyclerView,
            BaseListAdapter<M, ?> dataAdapter,
            LoadMoreCallback<M> callback,
            SwipeRefreshLayout refreshLayout,
            LoadMoreOptions config) {
        this.recyclerView = recyclerView;
        this.dataAdapter = dataAdapter;
        this.presenter = new RefreshListener<>(this.dataAdapter, callback);
        this.refreshLayout = refreshLayout;
        this.options = config == null ? new ListViewBinder<>(recyclerView, callback) : config;
        this.stateView = new BaseStateView(AppContext.context, this.recyclerView, options.stateViewLayoutRes);
        // With the state view enabled, the empty view is shown and the first page is requested at
        // once. Otherwise the adapter is attached 300 ms later only if a loading view exists.
        // Without one, the first result attaches it through resetLoading.
        if (options.stateViewEnabled) {
            // empty state
            View emptyView = new BaseStateView.StateViewFactory(AppContext.context, 0, options.stateViewLayoutRes)
                    .createView();
            ViewReplacer replacer = (ViewReplacer) stateView.pageView;
            if (replacer != null && emptyView != null) {
                replacer.replaceView(emptyView);
            }
            loadIfEmpty();
        } else {
            setupSwipeRefresh();
            if (options.loadingView == null) options.loadingView = options.createLoadingView();
            // The delayed task holds the helper weakly, so a helper collected during the delay is
            // skipped.
            if (options.loadingView != null) recyclerView.postDelayed(new DelayedAdapterSetup<>(this), 300L);
        }
    }

    /**
     * Sets the layout manager once, then wraps the BaseListAdapter in a LoadMoreAdapter
     * and assigns it to the RecyclerView.
     */
    public final void setupAdapter() {
        // layoutSet is set before the work, so repeated calls from the delayed task, setLoadState
        // and resetLoading do nothing.
        if (!layoutSet && !detached && recyclerView != null) {
            layoutSet = true;
            recyclerView.setHasFixedSize(true);
            // The manager is cached in options. A null from createLayoutManager keeps whatever
            // manager the RecyclerView already has.
            if (options.layoutManager == null) options.layoutManager = options.createLayoutManager();
            if (options.layoutManager != null) recyclerView.setLayoutManager(options.layoutManager);
        }

        // Setup adapter
        if (!adapterSet && !detached && recyclerView != null && dataAdapter != null) {
            adapterSet = true;
            dataAdapter.itemClickListener = presenter;
            LoadMoreAdapter loadMore = new LoadMoreAdapter(dataAdapter);
            boolean loadMoreEnabled = options.loadMoreEnabled;
            int pageSize = options.pageSize;
            loadMore.loadMoreStatus.enabled = loadMoreEnabled;
            loadMore.setLoadMoreEnabled(loadMoreEnabled);
            loadMore.pageSize = pageSize;
            loadMore.loadMoreListener = presenter;
            if (options.noMoreView == null) {
                // The footer is inflated against the helper's own RecyclerView, whatever the
                // options class.
                RecyclerView parent = recyclerView;
                View footer = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.earn_daily_base_view_footer_base_no_more, parent, false);
                if (!TextUtils.isEmpty(null)) {
                    TextView tips = footer.findViewById(R.id.earn_daily_base_view_footer_tips);
                    if (tips != null) {
                        tips.setText(null);
                    }
                }
                // Cached in options so later setups reuse the same footer view.
                options.noMoreView = footer;
            }
            loadMore.noMoreView = options.noMoreView;
            loadMore.footerEnabled = options.footerEnabled;
            recyclerView.setAdapter(loadMore);
            loadMoreAdapter = loadMore;
            // Reuses a loading view the constructor may already have created.
            if (options.loadingView == null) options.loadingView = options.createLoadingView();
            if (options.loadingView != null) loadMoreAdapter.headerView = options.loadingView;
            if (options.footerView == null) options.footerView = options.createFooterView();
            loadMoreAdapter.errorView = options.footerView;
            LoadMoreAdapter.ERROR_TYPE = new Random().nextInt(1000000000);
        }
    }

    /**
     * Sets up pull-to-refresh once; it stays disabled until the first result arrives.
     */
    public final void setupSwipeRefresh() {
        if (!refreshSet && !detached && refreshLayout != null) {
            refreshSet = true;
            // Stays disabled until resetLoading runs on the first load result.
            refreshLayout.setEnabled(false);
            refreshLayout.setColorSchemeResources(
                    android.R.color.holo_blue_light,
                    android.R.color.holo_green_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_purple);
            // The refresh listener is attached only once, here, because refreshSet guards the
            // whole block.
            refreshLayout.setRefreshing(false);
            refreshLayout.setOnRefreshListener(presenter);
        }
    }

    /// Shows the error view for state 1; otherwise sets up the list and enables load-more.
    public final void setLoadState(final int state) {
        if (stateView != null) {
            // Only state 1 counts as an error. Any other value attaches the list and turns
            // load-more on.
            if (state == 1) {
                if (options.errorView == null) options.errorView = options.createErrorView();
                stateView.setContent(options.errorView);
            } else {
                setupAdapter();
                if (loadMoreAdapter != null) loadMoreAdapter.setLoadMoreEnabled(true);
            }
        }
    }

    /// Appends a loaded page to the list and updates the pagination state.
    public final void onLoadSuccess(final PageResult<M> page) {
        // Runs first so the content view is back and loadMoreAdapter exists before items are
        // appended and handleEmptyPage checks it.
        resetLoading();
        if (dataAdapter != null) {
            final List<M> items = page.getItems();
            if (items != null && items.size() > 0) {
                // Append items and notify the inserted range
                final int start = dataAdapter.getItemCount();
                dataAdapter.addItems(items);
                dataAdapter.notifyItemRangeInserted(start, items.size());
                // dataState moves forward once per non-empty page.
                ++dataAdapter.dataState;
            }
            handleEmptyPage(page);
        }
    }

    /// Stops refreshing; shows the error view when the list is empty.
    public final void onLoadError() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // The error view replaces the list only when nothing is shown. Already loaded items stay
        // visible on a failed page.
        if (stateView != null && dataAdapter.getItemCount() == 0) {
            if (options.errorView == null) options.errorView = options.createErrorView();
            stateView.setContent(options.errorView);
        }
    }

    /// Replaces the current list with fresh page data after a pull-to-refresh.
    public final void onRefreshSuccess(final PageResult<M> page) {
        resetLoading();
        if (dataAdapter != null) {
            // Replaces all items, unlike onLoadSuccess, which appends.
            dataAdapter.replaceItems(page.getItems());
            handleEmptyPage(page);
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /// Shows the empty state view.
    public final void showEmptyView() {
        if (stateView != null) {
            // Built once with no text from the configured layout, then cached in options.
            if (options.emptyView == null) {
                ListViewBinder<?> binder = (ListViewBinder<?>) options;
                Context context = AppContext.context;
                BaseStateView.StateViewFactory factory =
                        new BaseStateView.StateViewFactory(context, 0, binder.stateViewLayoutRes);
                factory.tipsText = null;
                options.emptyView = factory.createView();
            }
            View emptyView = options.emptyView;
            ViewReplacer replacer = (ViewReplacer) stateView.pageView;
            if (replacer != null && emptyView != null) {
                replacer.replaceView(emptyView);
            }
        }
    }

    /// Asks the callback, if still alive, to refresh the list.
    public final void retryLoad() {
        // The callback may already be gone. A null leaves the list unchanged.
        LoadMoreCallback<M> callback = presenter.listRef.get();
        if (callback != null) {
            callback.refresh();
        }
    }

    /**
     * If a page that has more data arrives empty, requests the next page.
     */
    public final void handleEmptyPage(final PageResult<M> page) {
        if (page != null && dataAdapter != null && loadMoreAdapter != null) {
            // A page that reports more data but holds no items gives nothing to scroll to. The
            // next page is therefore requested directly, advancing dataState as a non-empty page
            // would.
            if (page.getHasNext() == 1) {
                List<M> items = page.getItems();
                if (items == null || items.size() == 0) {
                    ++dataAdapter.dataState;
                    loadMoreAdapter.triggerLoadMore();
                }
            }
        }
    }

    /// Restores the original content view, enables pull-to-refresh and sets up the list.
    public final void resetLoading() {
        if (stateView != null) {
            ViewReplacer replacer = (ViewReplacer) stateView.pageView;
            if (replacer != null) {
                replacer.replaceView(replacer.originalView);
            }
        }

        // On the first call setupSwipeRefresh disables the layout, so enabling it must come after.
        setupSwipeRefresh();
        if (refreshLayout != null) refreshLayout.setEnabled(true);
        setupAdapter();
    }

    /// Starts the first load when the list is empty.
    public final void loadIfEmpty() {
        // Initial load if adapter is empty
        if (dataAdapter != null && dataAdapter.getItemCount() == 0) {
            presenter.onLoadMore(); // Trigger initial page load
        }
    }

    /// Runs setupAdapter later without keeping the helper alive.
    public static final class DelayedAdapterSetup<M extends Parcelable> implements Runnable {
        /**
         * Weak so the posted runnable does not keep the helper and its views alive while it waits.
         */
        public final WeakReference<LoadMoreHelper<M>> helperRef;

        private DelayedAdapterSetup(final LoadMoreHelper<M> helper) {
            this.helperRef = new WeakReference<LoadMoreHelper<M>>(helper);
        }

        @Override
        public final void run() {
            final LoadMoreHelper<M> helper = helperRef.get();
            if (helper != null) helper.setupAdapter();
        }
    }

    /// Callback for the list's data requests.
    public interface LoadMoreCallback<M> {
        void setItem(final int position, final M item);

        void refresh();

        void loadPage(final int page);
    }

    /**
     * The helper fills any null view or layout manager lazily through the create methods and
     * caches the result here. By default a page holds 20 items.
     */
    public static abstract class LoadMoreOptions {

        public RecyclerView.LayoutManager layoutManager = null;
        public View loadingView = null;
        public View noMoreView = null;
        public View emptyView = null;
        public View footerView = null;
        public View errorView = null;
        public int stateViewLayoutRes = -1;
        public int pageSize = 20;
        public boolean stateViewEnabled = true;
        public boolean loadMoreEnabled = true;
        public boolean footerEnabled = true;

        /** Factory method — override to supply a custom error view. */
        public abstract View createErrorView();

        /**
         * Factory method — override to supply a custom layout manager.
         * Return null to retain the manager already set on the RecyclerView.
         */
        public abstract RecyclerView.LayoutManager createLayoutManager();

        /// Factory method — override to supply a loading view.
        public abstract View createLoadingView();

        public abstract View createFooterView();

    }
}
