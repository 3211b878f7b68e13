/*
 * A section without a countdown that lists daily tasks under a title; it keeps the title in a
 * SingleTextBinding and loads through TypedActivityRequest with argument 0.
 */
package norsaren.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import activity.adapters.DailyActivityAdapter;
import activities.TypedActivityRequest;
import app.binding.SingleTextBinding;
import app.presenter.Presenter;
import app.recycler.loadmore.BaseListAdapter;
import app.request.impl.AbstractRequest;
import app.task.model.TaskItem;

public class DailyActivitiesFragment extends BaseActivitiesFragment {
    public SingleTextBinding binding;

    @Override
    public final View getContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.earn_daily_fragment_daily_activites, null, false);
        int i = R.id.earn_daily_base_view_recycler_view;
        // Each required view is checked in turn, and i holds the ID being checked, so the
        // exception names the first one missing; the list view is checked but not kept in the
        // binding.
        if (((RecyclerView) AppHelpers.findChildViewById(inflate, R.id.earn_daily_base_view_recycler_view)) != null) {
            i = R.id.earn_daily_tv_title;
            TextView textView = (TextView) AppHelpers.findChildViewById(inflate, R.id.earn_daily_tv_title);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.binding = new SingleTextBinding(linearLayout, textView);
                return linearLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final Presenter createPresenter() {
        return new TypedActivityRequest(this, 0);
    }

    @Override
    public final BaseListAdapter<TaskItem, ?> createDataSource() {
        return new DailyActivityAdapter();
    }

    @Override
    public final AbstractRequest createRequest() {
        return new TypedActivityRequest(this, 0);
    }

    /**
     * All three time views return null. This is allowed because hasCountDown is false, so onTick
     * exits before reading them and bindItem never starts the timer.
     */
    @Override
    public final TextView getHourView() {
        return null;
    }

    @Override
    public final TextView getMinuteView() {
        return null;
    }

    @Override
    public final TextView getSecondView() {
        return null;
    }

    @Override
    public final TextView getTitleView() {
        // Valid only after getContentView has set binding; before that this throws
        // NullPointerException.
        return this.binding.textView;
    }

    @Override
    public final boolean hasCountDown() {
        return false;
    }
}
