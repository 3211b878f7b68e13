/*
 * Shared base for the task-list sections: it shows a TaskGroup's task list and title, plus a
 * countdown to the group's remaining time when a subclass turns one on. Data arrives through
 * bindItem or onResult. Both set the title and restart countDownHelper. The timer then calls
 * onTick, which writes hours, minutes and seconds into the subclass's three views. At zero, onTick
 * posts a bus message that the host uses to hide a section. Subclasses supply the views and the
 * hasCountDown switch, and taps on list rows are routed by task state.
 */
package norsaren.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.TextConcat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.norsaren.promote.R;
import com.brirotix.offer.base.base.list.BaseListFragment;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

import events.DataEvent;
import events.ActivityEvent;
import app.events.CountdownTimer;
import app.events.EventBus;
import app.context.AppContext;
import app.mvp.ResultBox;
import app.net.api.PageResult;
import app.request.impl.AbstractRequest;
import app.task.model.TaskGroup;
import app.task.model.TaskItem;
import app.task.timer.NavigationHelper;
import list.view.ListViewBinder;
import util.CompatUtils;

public abstract class BaseActivitiesFragment<L extends AbstractRequest> extends BaseListFragment<TaskItem, L> implements CountdownTimer.TickListener {
    /**
     * Constant zero; RefreshListener reads it, but nothing here depends on its value.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Built with this fragment as its tick listener, so each tick lands in onTick; stop,
     * setSeconds and start are called in that order in both places that use it.
     */
    public final CountdownTimer countDownHelper = new CountdownTimer(this);

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract TextView getHourView();

    public abstract TextView getMinuteView();

    public abstract TextView getSecondView();

    public abstract TextView getTitleView();

    /**
     * When false, onResult and bindItem leave the timer alone and onTick returns at once, so the
     * three time-view getters may return null.
     */
    public abstract boolean hasCountDown();

    @Override
    public final void onResult(ResultBox<?> resultBox) {
        // This path updates only the title and the countdown; unlike bindItem, it never touches
        // the list rows.
        if (resultBox instanceof DataEvent.OtherActivityData) {
            DataEvent.OtherActivityData otherActivityData = (DataEvent.OtherActivityData) resultBox;
            TaskGroup taskGroup = otherActivityData.value;
            if (taskGroup == null) {
                return;
            }
            if (!TextUtils.isEmpty(taskGroup.getTitle())) {
                getTitleView().setText(CompatUtils.toSpannedText(taskGroup.getTitle()));
            }
            if (hasCountDown()) {
                // Stopping first lets the timer restart from the new remaining time even if a
                // count was already running.
                this.countDownHelper.stop();
                this.countDownHelper.setSeconds(taskGroup.getRemainingTime());
                this.countDownHelper.start();
            }
        } else if (resultBox instanceof DataEvent.ActivityDetailData) {
            DataEvent.ActivityDetailData activityDetailData = (DataEvent.ActivityDetailData) resultBox;
            if (activityDetailData.hasValue) {
                // NorsaRenFragment answers this tag by reloading every section through
                // refreshAll.
                EventBus.post("BUS_ACTIVITIES_MAIN_REFRESH");
            } else {
                // A failed detail load shows its error message and triggers no refresh.
                showToast(activityDetailData.errorMessage);
            }
        }
    }

    /**
     * Pads to two digits: 0 gives "00", 7 goes through TextConcat with a "0" prefix, and 42 gives
     * "42"; values of 100 or more keep every digit, so 125 hours shows "125".
     */
    public final String formatTwoDigits(int i) {
        if (i == 0) {
            return "00";
        }
        if (i < 10) {
            return TextConcat.textAndNumber("0", i);
        }
        return "" + i;
    }

    @Override
    public final void onTick(long j) {
        if (!hasCountDown()) {
            return;
        }
        // Subclasses that count down must supply all three time views; only the second one is
        // checked here.
        if (getSecondView() == null) {
            return;
        }
        // j is treated as milliseconds. Example: j = 3,725,000 gives 1 hour, 2 minutes and 5
        // seconds, shown as 01, 02 and 05; hours are not wrapped at 24.
        int seconds = (int) (j % 60000L / 1000L);
        int minutes = (int) (j % 3600000L / 60000L);
        int hours = (int) (j / 3600000L);
        getHourView().setText(formatTwoDigits(hours));
        getMinuteView().setText(formatTwoDigits(minutes));
        getSecondView().setText(formatTwoDigits(seconds));
        // At zero or below, NorsaRenFragment receives false on this tag and sets its sectionOne
        // layout to GONE.
        if (j <= 0L) {
            EventBus.post("BUS_NEW_USER_ACTIVITIES_RESULT", Boolean.FALSE);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops the timer together with the view, so no further ticks write into the old views.
        this.countDownHelper.stop();
    }

    @Override
    public final void initViews(View view) {
        super.initViews(view);
        // Turns nested scrolling off for the list.
        this.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final LoadMoreHelper.LoadMoreOptions createAdapterFactory() {
        return new ItemAdapter(this);
    }

    @Override
    public final void onItemClicked(Parcelable parcelable) {
        TaskItem taskItem = (TaskItem) parcelable;
        if (taskItem != null) {
            // State 1 is passed on through forwardToView as an OtherActivitiesEvent carrying the
            // item, states 2 and 3 do nothing, and any other state opens the item's action object
            // through NavigationHelper.
            if (taskItem.getTaskState() == 1) {
                ActivityEvent.OtherActivitiesEvent otherActivitiesEvent = new ActivityEvent.OtherActivitiesEvent();
                otherActivitiesEvent.value = taskItem;
                forwardToView(otherActivitiesEvent);
            } else if (taskItem.getTaskState() != 2 && taskItem.getTaskState() != 3) {
                NavigationHelper.handleEvent(taskItem.getActObj());
            }
        }
    }

    /**
     * Row binder for the task list: it adds a vertical divider drawn in the line color and turns
     * off both the state view and the footer.
     */
    public static final class ItemAdapter extends ListViewBinder<TaskItem> {
        public ItemAdapter(BaseActivitiesFragment baseActivitiesFragment) {
            super(baseActivitiesFragment.recyclerView, baseActivitiesFragment.listener);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(baseActivitiesFragment.requireContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(new ColorDrawable(AppContext.context.getColor(R.color.earn_daily_base_view_line)));
            baseActivitiesFragment.recyclerView.addItemDecoration(itemDecoration);
            this.stateViewLayoutRes = AppContext.context.getColor(R.color.earn_daily_base_view_transparent);
            this.stateViewEnabled = false;
            this.footerEnabled = false;
        }
    }

    public void bindItem(TaskGroup taskGroup) {
        // A null group is ignored. The task list is wrapped in a PageResult and reported as a
        // successful refresh, so it replaces the rows rather than adding a page. The title and
        // timer then update as in onResult.
        if (taskGroup != null) {
            PageResult<TaskItem> pageResult = new PageResult<>();
            pageResult.setItems(taskGroup.getTaskList());
            this.listController.onRefreshSuccess(pageResult);
            if (!TextUtils.isEmpty(taskGroup.getTitle())) {
                getTitleView().setText(CompatUtils.toSpannedText(taskGroup.getTitle()));
            }
            if (hasCountDown()) {
                this.countDownHelper.stop();
                this.countDownHelper.setSeconds(taskGroup.getRemainingTime());
                this.countDownHelper.start();
            }
        }
    }
}
