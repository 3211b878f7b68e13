/*
 * Sets up a header list fragment's RecyclerView with its listener and uses the fragment's header
 * view as the loading view.
 */
package list.view;

import android.os.Parcelable;
import android.view.View;

import com.brirotix.offer.base.base.list.BaseHeaderListFragment;

import app.request.impl.AbstractRequest;

import java.lang.ref.SoftReference;

public class FragmentListBinder<F extends BaseHeaderListFragment<M, L>, M extends Parcelable, L extends AbstractRequest> extends ListViewBinder<M> {
    public final SoftReference<F> fragmentRef;

    public FragmentListBinder(F fragment) {
        //初始化列表
        super(fragment.recyclerView, fragment.listener);
        // A soft reference keeps the binder from holding the fragment; after it is cleared
        // createLoadingView yields null, like the base class.
        this.fragmentRef = new SoftReference<>(fragment);
    }

    @Override
    public final View createLoadingView() {
        BaseHeaderListFragment<M, L> fragment = this.fragmentRef.get();
        View headerView = fragment != null ? fragment.headerView : null;
        return headerView;
    }
}
