/*
 * Shows a BaseListActivity's empty view each time a true Boolean arrives; false does nothing, so
 * this observer never hides the empty view.
 */
package list.callback;

import app.mvp.MainThreadDispatcher;
import com.brirotix.offer.base.base.list.BaseListActivity;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

public final class ShowLoadingObserver extends MainThreadDispatcher.VersionedListener {
    public final BaseListActivity activity;

    public ShowLoadingObserver(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValue(Object o) {
        // The value must be a non-null Boolean, and a null controller skips the update.
        if ((Boolean) o) {
            LoadMoreHelper listController = activity.listController;
            if (listController != null) {
                //显示空布局
                listController.showEmptyView();
            }
        }
    }
}
