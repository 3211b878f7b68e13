/*
 * Relays swipe-to-refresh, load-more and item clicks from the list widgets to a LoadMoreCallback.
 * The callback and the adapter are both held weakly, so either may be released, and each event is
 * dropped once a reference it needs is gone.
 */
package list.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recycler.loadmore.BaseListAdapter;
import app.recycler.loadmore.LoadMoreAdapter;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

import java.lang.ref.WeakReference;

public final class RefreshListener<M> implements SwipeRefreshLayout.OnRefreshListener, LoadMoreAdapter.LoadMoreListener, BaseListAdapter.ItemClickListener<M> {
    public final WeakReference<LoadMoreHelper.LoadMoreCallback<M>> listRef;
    public final WeakReference<BaseListAdapter<M, ?>> presenterRef;

    public RefreshListener(BaseListAdapter<M, ?> adapter, LoadMoreHelper.LoadMoreCallback<M> callback) {
        listRef = new WeakReference<>(callback);
        presenterRef = new WeakReference<>(adapter);
    }

    /**
     * 设置Item点击
     */
    @Override
    public final void onItemClick(int position, M item) {
        // A click passes its position and item straight to setItem.
        LoadMoreHelper.LoadMoreCallback<M> listener = listRef.get();
        if (listener != null) {
            listener.setItem(position, item);
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public final void onRefresh() {
        LoadMoreHelper.LoadMoreCallback<M> listener = listRef.get();
        if (listener != null) {
            listener.refresh();
        }
    }

    /**
     * 加载下一页分页数据
     */
    public final void onLoadMore() {
        LoadMoreHelper.LoadMoreCallback<M> presenter = listRef.get();
        BaseListAdapter<M, ?> adapter = presenterRef.get();
        if (presenter != null && adapter != null) {
            // The next page is one past the adapter's dataState, e.g. a dataState of 2 requests
            // page 3; nothing is requested unless both the callback and the adapter are still
            // reachable.
            int pageIndex = adapter.dataState + 1;
            presenter.loadPage(pageIndex);
        }
    }
}
