/*
 * Applies a page result to a BaseListActivity's list controller, falling back on the view model's
 * totalCount when the page is null.
 */
package list.callback;

import app.mvp.MainThreadDispatcher;
import app.model2.ItemListViewModel;
import app.net.api.PageResult;
import com.brirotix.offer.base.base.list.BaseListActivity;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

public final class ResultObserver extends MainThreadDispatcher.VersionedListener {
    public final BaseListActivity activity;
    public final ItemListViewModel model;

    public ResultObserver(BaseListActivity activity, ItemListViewModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onValue(Object o) {
        PageResult dataResult = (PageResult) o;
        LoadMoreHelper listController = activity.listController;
        if (listController != null) {
            if (dataResult == null) {
                // On a null page the load state comes from totalCount, which
                // PagedLoadController.requestPage sets to the requested page index, e.g. 3 after
                // asking for page 3; it must be a non-null Integer.
                int totalCount = (Integer) model.totalCount.value;
                activity.listController.setLoadState(totalCount);
            } else {
                listController.onLoadSuccess(dataResult);
            }
        }
    }
}
