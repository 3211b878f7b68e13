/*
 * Handles the offer button on the daily detail screen. After dropping rapid repeat taps, it logs
 * the click and then takes one of three paths. A not-yet-enrolled task whose app is already
 * installed is blocked. Any other unenrolled task starts enrollment by showing a progress dialog
 * and posting the task id. An enrolled task is launched directly.
 */
package app.earn.ui;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import app.reflect.AppUtils;
import com.norsaren.promote.R;
import com.brirotix.offer.main.ui.daily.DailyDetailActivity;
import app.context.AppContext;
import app.model5.IntDataHolder;
import app.task.model.TaskInfo;
import app.mvp.ValueHolder;
import app.util.ToastUtils;
import app.account.OfferEventTracker;
import app.events.DeviceUtils;

public final class OfferButtonClickListener implements View.OnClickListener {

    public final DailyDetailActivity activity;

    public OfferButtonClickListener(DailyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DailyDetailActivity activity = this.activity;
        int ANIM_NONE = DailyDetailActivity.ANIM_NONE;
        //500毫秒内的重复点击不处理
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp is a static field shared with any other code that uses it, and it is
        // updated on every tap, suppressed ones included. With taps at 0, 300 and 700 ms, the
        // second comes 300 ms after the first and the third 400 ms after the second, so both are
        // dropped.
        long elapsed = currentTimeMillis - androidx.appcompat.widget.AppHelpers.lastClickTime;
        boolean repeatedClick = elapsed < 500L;
        androidx.appcompat.widget.AppHelpers.lastClickTime = currentTimeMillis;
        if (!repeatedClick) {
            TaskInfo taskInfo = activity.task;
            if (taskInfo != null) {
                int taskId = taskInfo.getTaskId();
                AppUtils.logAnalyticsEvent("offerbutton_click");
                // The tap is recorded before the start checks, so blocked attempts are still
                // counted.
                OfferEventTracker.enqueue("offerbutton_click", new int[]{taskId}, -1);
                boolean canStart = true;
                TaskInfo currentTask = activity.task;
                if (currentTask != null) {
                    // For a task not yet enrolled, an already installed ad package blocks the
                    // start with the invalid-task toast; an empty package name skips this check.
                    if (currentTask.isEnroll() == 0) {
                        String packageName = currentTask.getAdPackageName();
                        if (!TextUtils.isEmpty(packageName) && DeviceUtils.isAppInstalled(AppContext.context, packageName)) {
                            ToastUtils.show(activity.getResources()
                                    .getString(R.string.earn_daily_task_detail_invalid_task_tips));
                            canStart = false;
                        }
                    }
                } else {
                    canStart = false;
                }
                if (canStart) {
                    if (activity.task.isEnroll() == 0) {
                        // The dialog is created once per activity and then reused; touching
                        // outside it does not close it.
                        if (activity.progressDialog == null) {
                            (activity.progressDialog = new ProgressDialog(activity)).setCanceledOnTouchOutside(false);
                        }
                        activity.progressDialog.show();
                        // The task id is wrapped in an int value holder and sent via postToView.
                        ValueHolder request = new IntDataHolder.IntValueHolder();
                        request.value = activity.task.getTaskId();
                        activity.postToView(request);
                    } else {
                        // Tasks already enrolled skip the dialog and start straight away.
                        activity.launchTask();
                    }
                }
            }
        }
    }

}
