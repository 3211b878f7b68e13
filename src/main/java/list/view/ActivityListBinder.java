/*
 * Binds a header list activity's RecyclerView and callback into the list setup and supplies the
 * activity's header view as the loading view.
 */
package list.view;

import android.os.Parcelable;
import android.view.View;

import com.brirotix.offer.base.base.list.BaseHeaderListActivity;

import app.request.impl.AbstractRequest;

import java.lang.ref.SoftReference;

public class ActivityListBinder<A extends BaseHeaderListActivity<M, L>, M extends Parcelable, L extends AbstractRequest> extends ListViewBinder<M> {
    public final SoftReference<A> activityRef;

    public ActivityListBinder(A activity) {
        //初始化列表
        super(activity.recyclerView, activity.callback);
        // The activity is held softly, so once it is cleared createLoadingView returns null, the
        // same as the base class.
        this.activityRef = new SoftReference<>(activity);
    }

    @Override
    public final View createLoadingView() {
        BaseHeaderListActivity<M, L> activity = this.activityRef.get();
        View headerView = activity != null ? activity.headerView : null;
        return headerView;
    }
}
