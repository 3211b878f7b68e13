/*
 * Forwards a page result to a BaseListFragment's list controller: a null page is reported as a
 * load error, any other page as a refresh success.
 */
package list.callback;

import app.mvp.MainThreadDispatcher;
import app.net.api.PageResult;
import com.brirotix.offer.base.base.list.BaseListFragment;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

public final class SimpleDataObserver extends MainThreadDispatcher.VersionedListener {
    public final BaseListFragment listFragment;

    public SimpleDataObserver(BaseListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public final void onValue(Object o) {
        PageResult dataResult = (PageResult) o;
        LoadMoreHelper listController = listFragment.listController;
        // With no controller on the fragment, the value is dropped without effect.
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
