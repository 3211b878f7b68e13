/*
 * Disables a BaseListFragment's load-more while a true loading flag is delivered and enables it
 * again on false, so paging cannot start during a load.
 */
package list.callback;

import app.mvp.MainThreadDispatcher;
import app.recycler.loadmore.LoadMoreAdapter;
import com.brirotix.offer.base.base.list.BaseListFragment;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

public final class SimpleProgressObserver extends MainThreadDispatcher.VersionedListener {
    public final BaseListFragment listFragment;

    public SimpleProgressObserver(BaseListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public final void onValue(Object o) {
        Boolean loading = (Boolean) o;
        LoadMoreHelper listController = listFragment.listController;
        if (listController != null) {
            // If the controller or its adapter is null the setting is left unchanged; the value
            // must be a non-null Boolean.
            boolean isLoading = loading;
            LoadMoreAdapter adapter = listController.loadMoreAdapter;
            if (adapter != null) {
                //加载时不需要加载更多
                adapter.setLoadMoreEnabled(!isLoading);
            }
        }
    }
}
