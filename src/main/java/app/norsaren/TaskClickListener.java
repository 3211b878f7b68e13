/*
 * Handles the recommendation dialog's action button: it logs a dailytask_click event with the task
 * ID, opens the daily task detail for that task, then dismisses the dialog.
 */
package app.norsaren;

import android.view.View;

import app.account.OfferEventTracker;
import app.task.timer.NavigationHelper;

public final class TaskClickListener implements View.OnClickListener {
    public final TaskRecommendDialog dialog;

    public TaskClickListener(TaskRecommendDialog taskRecommendDialog) {
        this.dialog = taskRecommendDialog;
    }

    @Override
    public final void onClick(View view) {
        TaskRecommendDialog taskRecommendDialog = this.dialog;
        int taskId = taskRecommendDialog.taskInfo.getTaskId();
        // The ID is wrapped in a one-element array because enqueue takes an int array.
        OfferEventTracker.enqueue("dailytask_click", new int[]{taskId}, -1);
        NavigationHelper.openDailyDetail(taskRecommendDialog.taskInfo);
        taskRecommendDialog.dismiss();
    }
}
