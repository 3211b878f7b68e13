/*
 * Base for single-list paging presenters, with a factory that returns a ready-made one.
 */
package list.view;

import android.os.Parcelable;

import app.model2.ItemListViewModel;
import list.callback.PagedLoadController;

/**
 * 单列表分页加载控制器
 */
public abstract class ListPresenterBase<D extends Parcelable, M extends ItemListViewModel<D>> extends PagedLoadController<D, M> {
    @SuppressWarnings("unchecked")
    public static <D extends Parcelable> ListPresenterBase<D, ItemListViewModel<D>> createPresenter() {
        // Each call builds a fresh ItemListViewModel and wraps it in a ModelPresenterAdapter; the
        // raw-type cast is needed because that adapter extends the raw base type.
        ItemListViewModel model = new ItemListViewModel<>();
        return (ListPresenterBase<D, ItemListViewModel<D>>) (ListPresenterBase) new ModelPresenterAdapter(model);
    }
}
