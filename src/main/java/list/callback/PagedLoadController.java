/*
 * Drives single-list paging: Result.Empty asks for the first page, Result.Count for the next, and
 * requestPage sends each request on as a Result.Failure. A loaded page returns as an ItemSelection
 * that replaces or extends the items and stores the next cursor. The loading flag, set by
 * requestPage and cleared by every ResultBox, keeps one request in flight.
 */
package list.callback;

import android.os.Parcelable;
import app.dialog.BroadcastPresenter;
import app.model2.ItemListViewModel;
import app.model2.ItemSelection;
import app.model2.Result;
import app.mvp.ResultBox;
import app.mvp.Loader;
import app.mvp.ValueHolder;
import app.net.api.PageResult;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

/**
 * 单列表分页加载控制器
 */
public abstract class PagedLoadController<D extends Parcelable, M extends ItemListViewModel<D>> extends BroadcastPresenter<M> {
    /**
     * 下一页Key
     */
    public String nextCursor = "0";

    /**
     * 是否请求中
     */
    public boolean loading;

    /**
     * 结果处理
     */
    @Override
    public void onResult(ResultBox<?> result) {
        //请求结束
        loading = false;
        M model = this.model;
        if (result instanceof ItemSelection) {
            // Without a model the page is dropped, but loading was already cleared, so the next
            // requestPage can still go out.
            if (model == null) {
                return;
            }
            @SuppressWarnings("unchecked")
            ItemSelection<PageResult<D>> selection = (ItemSelection<PageResult<D>>) result;
            PageResult<D> body = selection.getValue();
            // When selected is set, the raw page, null included, goes to selectedItem and replaces
            // the items; otherwise it goes to detailItem and is appended.
            if (selection.selected) {
                model.selectedItem.setValue(selection.getValue());
            } else {
                model.detailItem.setValue(selection.getValue());
            }
            if (body != null) {
                // nextCursor takes the page's last id, which the next Result.Count request sends
                // as its cursor; refreshing becomes true only when hasNext is 0.
                nextCursor = body.getLastId();
                model.refreshing.updateValue(body.getHasNext() == 0);
                if (selection.selected) {
                    model.items.updateValue(body.getItems());
                } else {
                    @SuppressWarnings("unchecked")
                    List<D> data = model.items.value;
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    if (body.getItems() != null) {
                        data.addAll(body.getItems());
                    }
                    model.items.updateValue(data);
                }
            }
        } else {
            //分发结果
            Reference<Loader> reference = listenerRef;
            // Results that are not pages go to the weakly held Loader, only if it is still
            // reachable.
            if (reference != null) {
                Loader loader = reference.get();
                if (loader != null) {
                    loader.load(result);
                }
            }
        }
    }

    /**
     * 结果处理
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onResult(ValueHolder<?> result) {
        // Empty starts over with page 1 and cursor "0" as a refresh.
        if (result instanceof Result.Empty) {
            //请求第一页
            String cursor = "0";
            int size = 1;
            requestPage(size, cursor, true);
        } else if (result instanceof Result.Count) {
            //加载更多
            Result.Count count = (Result.Count) result;
            // Count asks for page value4 from the stored nextCursor, without refresh.
            requestPage(count.value4, nextCursor, false);
        } else {
            //分发结果
            forwardToView(result);
        }
    }

    /**
     * 请求分页
     */
    public final void requestPage(int pageIndex, String nextCursor, boolean refresh) {
        // A call while a request is pending is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        M model = this.model;
        if (model != null) {
            // totalCount records the requested page index; the loading indicator is raised only
            // for a page 1 request that is not a refresh.
            model.totalCount.updateValue(pageIndex);
            if (!refresh && pageIndex == 1) {
                model.loading.setValue(Boolean.TRUE);
            }
        }
        //回调父分页处理
        Result.Failure loadPage = new Result.Failure();
        loadPage.code = pageIndex;
        loadPage.message = nextCursor;
        loadPage.retryable = refresh;
        forwardToView(loadPage);
    }
}
