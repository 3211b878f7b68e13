/*
 * A list binder with the default views and page size, but with footer and load-more both switched
 * off after the base setup.
 */
package list.view;

import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.offer.base.base.list.LoadMoreHelper;

public final class ListBinderWithSelection<M> extends ListViewBinder<M> {
    public ListBinderWithSelection(RecyclerView recyclerView, LoadMoreHelper.LoadMoreCallback<M> callback) {
        super(recyclerView, callback);
        this.footerEnabled = false;
        this.loadMoreEnabled = false;
    }
}
