/*
 * Lists the user's in-progress daily offer tasks on top of BaseListActivity. It supplies the
 * presenter, request and TaskInfo adapter, and checks that the layout has its refresh layout,
 * recycler view and title bar before returning the root. A tapped TaskInfo opens the daily detail
 * screen, and the tap is reported by task id.
 */
package com.brirotix.offer.main.ui.daily;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsaren.promote.R;
import com.brirotix.offer.base.base.list.BaseListActivity;

import app.account.OfferEventTracker;
import app.binding.TitleBarBinding;
import app.request.impl.AbstractRequest;
import app.recycler.loadmore.BaseListAdapter;
import app.task.model.TaskInfo;
import app.presenter.Presenter;
import app.mvp.ResultBox;
import app.norsaren.offer.OfferCommonAdapter;
import app.signin.ClassListFactory;
import app.task.timer.NavigationHelper;

/**
 * 每日待做任务
 */
public class DailyDoingActivity extends BaseListActivity {

    @Override
    public final Presenter createPresenter() {
        // createPresenter and createRequest each build a separate ClassListFactory bound to this
        // activity.
        return new ClassListFactory(this);
    }

    @Override
    public final BaseListAdapter<TaskInfo, ?> createDataSource() {
        return new OfferCommonAdapter();
    }

    @Override
    public final AbstractRequest createRequest() {
        return new ClassListFactory(this);
    }

    @Override
    public final void onItemClicked(Parcelable item) {
        // Items must be TaskInfo; the cast fails for any other Parcelable. Navigation happens
        // before the click is reported.
        TaskInfo task = (TaskInfo) item;
        NavigationHelper.openDailyDetail(task);
        // 统计offer点击量
        OfferEventTracker.reportOfferClick(task.getTaskId());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.earn_daily_task_doing_title));
    }

    @Override
    public final View createContentView() {
        View root = getLayoutInflater().inflate(R.layout.earn_daily_activity_offer_doing, null, false);
        // As in the detail screen, id follows each lookup so the exception names the first missing
        // view. The title view is bound through TitleBarBinding without keeping the result, and
        // the root must be a LinearLayout.
        int id = R.id.earn_daily_base_view_layout_refresh;
        if ((SwipeRefreshLayout) AppHelpers.findChildViewById(root, R.id.earn_daily_base_view_layout_refresh) != null) {
            id = R.id.earn_daily_base_view_recycler_view;
            if ((RecyclerView) AppHelpers.findChildViewById(root, R.id.earn_daily_base_view_recycler_view) != null) {
                id = R.id.earn_daily_layout_title;
                View titleView = AppHelpers.findChildViewById(root, R.id.earn_daily_layout_title);
                if (null != titleView) {
                    TitleBarBinding.bind(titleView);
                    return (LinearLayout) root;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Results are not acted on in this activity.
     */
    @Override
    public final void onResult(ResultBox response) {
    }
}
