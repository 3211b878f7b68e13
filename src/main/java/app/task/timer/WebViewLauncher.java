/*
 * Opens a task's action in the web view through NavigationHelper, after attaching encoded task
 * parameters. It also starts background usage checks for a list of tasks.
 */
package app.task.timer;

import com.brirotix.offer.main.ui.NorsaRenWebViewActivity;

import java.util.List;

import app.ad.TaskReporter;
import app.codec.LanguageCodec;
import app.events.BackgroundExecutor;
import app.model4.ActionInfo;
import app.task.model.TaskInfo;

public final class WebViewLauncher {

    public static void openWebView(TaskInfo taskInfo) {
        ActionInfo actionInfo = taskInfo.getActObj();
        if (actionInfo == null) return;

        int rewardIdOnlineTime = TaskReporter.findRewardId(taskInfo, 4, false);
        // Online time is reported only when the task has a type-4 reward, since -10001 is the
        // no-reward result.
        boolean isOnlineTaskItem = rewardIdOnlineTime != -10001;
        int type = taskInfo.getType();
        // The timer view is hidden only for type 2 tasks.
        boolean isShowTimeView = type != 2;
        NorsaRenWebViewActivity.TaskParam taskParam = new NorsaRenWebViewActivity.TaskParam();
        taskParam.taskId = taskInfo.getTaskId();
        taskParam.reportOnlineTime = isOnlineTaskItem ? 1 : 0;
        taskParam.showTimeView = isShowTimeView ? 1 : 0;
        // Writes into the task's own ActionInfo, so extraInfo keeps these values after the
        // call.
        actionInfo.extraInfo = LanguageCodec.encode(taskParam);

        NavigationHelper.handleEvent(actionInfo);
    }

    /**
     * 在后台检查每个任务的应用使用时长
     */
    public static void postTasks(List<TaskInfo> tasks) {
        // Kind 0 makes BackgroundTask queue one AppUsageReporter per task.
        BackgroundTask bgProfile = new BackgroundTask(tasks, 0);
        BackgroundExecutor.execute(bgProfile);
    }
}
