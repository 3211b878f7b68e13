/*
 * Supplies the list setup to LoadMoreHelper: a vertical linear layout, no loading view by default,
 * an error view whose retry reloads page 1, a footer view and a page size of 20. The callback is
 * held weakly, so the binder does not keep it alive.
 */
package list.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BaseStateView.StateViewFactory;
import app.context.AppContext;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

import java.lang.ref.WeakReference;

public class ListViewBinder<M> extends LoadMoreHelper.LoadMoreOptions {
    /**
     * 列表View
     */
    public final RecyclerView recyclerView;
    /**
     * 列表回调
     */
    public final WeakReference<LoadMoreHelper.LoadMoreCallback<M>> presenterRef;

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The layout manager is built from the application context, not the RecyclerView's own
        // context.
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    /**
     * 加载中View
     */
    @Override
    public View createLoadingView() {
        return null;
    }

    /**
     * 创建错误布局
     */
    @Override
    public View createErrorView() {
        Context context = AppContext.context;
        StateViewFactory factory = new StateViewFactory(context, 2, stateViewLayoutRes);
        factory.tipsText = null;
        //重试
        factory.retryListener = new ClickHandler(this, 0);
        return factory.createView();
    }

    /**
     * 创建尾部View
     */
    @Override
    public View createFooterView() {
        Context context = AppContext.context;
        StateViewFactory refreshFactory = new StateViewFactory(context, 1, stateViewLayoutRes);
        // Unlike the error view, the footer is created with the RecyclerView as its parent.
        refreshFactory.parent = recyclerView;
        refreshFactory.tipsText = null;
        return refreshFactory.createView();
    }

    public ListViewBinder(RecyclerView recyclerView, LoadMoreHelper.LoadMoreCallback<M> callback) {
        this.presenterRef = new WeakReference<>(callback);
        this.recyclerView = recyclerView;
        this.pageSize = 20;
    }

    public final Context getContext() {
        return this.recyclerView.getContext();
    }
}
