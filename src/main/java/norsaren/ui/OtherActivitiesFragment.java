/*
 * A list of banner items in the host screen, with no title or countdown, since it extends
 * BaseListFragment directly. It inflates a LinearLayout holding one RecyclerView and loads through
 * TypedOtherActivityRequest with argument 0. Its adapter is sized to the screen width minus 32dp,
 * and a tapped banner's action object is opened through NavigationHelper. The host reloads this
 * list by calling retryLoad on its listController.
 */
package norsaren.ui;

import android.app.Activity;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;
import com.brirotix.offer.base.base.list.BaseListFragment;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

import app.binding.OtherActivitiesBinding;
import activity.adapters.OtherActivityAdapter;
import activities.TypedOtherActivityRequest;
import app.context.AppContext;
import list.view.ListViewBinder;
import app.presenter.Presenter;
import app.recycler.loadmore.BaseListAdapter;
import app.request.impl.AbstractRequest;
import app.task.model.BannerItem;
import app.task.timer.NavigationHelper;

public class OtherActivitiesFragment extends BaseListFragment {
    /**
     * Zero; nothing here reads it.
     */
    public static final int DEFAULT_VALUE;
    public OtherActivitiesBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final View getContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.earn_daily_fragment_other_activites, null, false);
        RecyclerView recyclerView = (RecyclerView) AppHelpers.findChildViewById(inflate, R.id.earn_daily_base_view_recycler_view);
        // Only the list view is required; if it is missing, the exception names its resource.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.earn_daily_base_view_recycler_view)));
        }
        this.binding = new OtherActivitiesBinding((LinearLayout) inflate, recyclerView);
        return this.binding.root;
    }

    @Override
    public final BaseListAdapter<BannerItem, ?> createDataSource() {
        // Item width in pixels is the screen width minus 32dp. Example: a screen 1080 px wide at
        // density 3.0 gives 1080 - 96 = 984. Any exception, such as getActivity returning null
        // while detached, falls back to 0.
        int i;
        try {
            Activity activity = getActivity();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            i = displayMetrics.widthPixels - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, requireContext().getResources().getDisplayMetrics()));
        } catch (Exception e) {
            e.printStackTrace();
            i = 0;
        }
        return new OtherActivityAdapter(i);
    }

    @Override
    public final void initViews(View view) {
        super.initViews(view);
        // Nested scrolling on the list is turned off, as in BaseActivitiesFragment.
        this.binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void onItemClicked(Parcelable parcelable) {
        BannerItem bannerItem = (BannerItem) parcelable;
        // A null item is ignored; unlike task rows, any other banner is opened without checking a
        // state.
        if (bannerItem != null) {
            NavigationHelper.handleEvent(bannerItem.getActObj());
        }
    }

    @Override
    public final Presenter createPresenter() {
        // The presenter and the request are separate TypedOtherActivityRequest instances with the
        // same argument.
        return new TypedOtherActivityRequest(this, 0);
    }

    @Override
    public final LoadMoreHelper.LoadMoreOptions createAdapterFactory() {
        return new ItemAdapter(this);
    }

    @Override
    public final AbstractRequest createRequest() {
        return new TypedOtherActivityRequest(this, 0);
    }

    public static final class ItemAdapter extends ListViewBinder<BannerItem> {
        public ItemAdapter(OtherActivitiesFragment otherActivitiesFragment) {
            // State views and footer are turned off, their background transparent. Unlike the base
            // list, no divider decoration is added.
            super(otherActivitiesFragment.recyclerView, otherActivitiesFragment.listener);
            this.stateViewLayoutRes = AppContext.context.getColor(R.color.earn_daily_base_view_transparent);
            this.stateViewEnabled = false;
            this.footerEnabled = false;
        }
    }
}
