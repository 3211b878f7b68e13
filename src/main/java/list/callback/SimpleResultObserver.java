/*
 * Applies a page result to a BaseListFragment's list controller; a null page instead sets the load
 * state from the view model's totalCount.
 */
package list.callback;

import app.mvp.MainThreadDispatcher;
import app.model2.ItemListViewModel;
import app.net.api.PageResult;
import com.brirotix.offer.base.base.list.BaseListFragment;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

public final class SimpleResultObserver extends MainThreadDispatcher.VersionedListener {
    public final BaseListFragment listFragment;
    public final ItemListViewModel model;

    public SimpleResultObserver(BaseListFragment listFragment, ItemListViewModel model) {
        this.listFragment = listFragment;
        this.model = model;
    }

    @Override
    public final void onValue(Object o) {
        PageResult dataResult = (PageResult) o;
        LoadMoreHelper listController = listFragment.listController;
        if (listController != null) {
            if (dataResult == null) {
                // totalCount holds the last requested page index as set by
                // PagedLoadController.requestPage, e.g. 2 after asking for page 2, and must be a
                // non-null Integer for the unboxing.
                int totalCount = (Integer) model.totalCount.value;
                listFragment.listController.setLoadState(totalCount);
            } else {
                listController.onLoadSuccess(dataResult);
            }
        }
    }
}
