/*
 * Forwards a page result delivered to a main-thread listener into the list controller of a
 * BaseListActivity, treating a null page as a failed load and any other page as a refresh success.
 */
package list.callback;

import app.mvp.MainThreadDispatcher;
import app.net.api.PageResult;
import com.brirotix.offer.base.base.list.BaseListActivity;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

public final class DataResultObserver extends MainThreadDispatcher.VersionedListener {
    public final BaseListActivity activity;

    public DataResultObserver(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValue(Object o) {
        PageResult dataResult = (PageResult) o;
        LoadMoreHelper listController = activity.listController;
        // A null controller drops the value silently, so nothing is shown or reset.
        if (listController != null) {
            if (dataResult == null) {
                //加载失败
                listController.onLoadError();
            } else {
                //设置数据
                listController.onRefreshSuccess(dataResult);
            }
        }
    }
}
