/*
 * Shows a BaseListFragment's empty view whenever a true Boolean is delivered; false leaves the
 * view as it is.
 */
package list.callback;

import app.mvp.MainThreadDispatcher;
import com.brirotix.offer.base.base.list.BaseListFragment;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

public final class SimpleLoadingObserver extends MainThreadDispatcher.VersionedListener {
    public final BaseListFragment listFragment;

    public SimpleLoadingObserver(BaseListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public final void onValue(Object o) {
        // The cast and unboxing need a non-null Boolean; a missing controller skips the call.
        if ((Boolean) o) {
            LoadMoreHelper listController = listFragment.listController;
            if (listController != null) {
                //显示空布局
                listController.showEmptyView();
            }
        }
    }
}
