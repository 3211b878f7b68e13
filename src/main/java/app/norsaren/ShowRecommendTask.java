/*
 * Runs on the UI thread to show a TaskRecommendDialog when the activity is still alive. Before
 * showing, it stores the next local midnight, in epoch seconds, under TASK_RECOMMEND_DAY;
 * TaskRecommendHolder compares against that value to hold back the popup until then. Any earlier
 * dialog on the holder is dismissed first, and done is set after showing.
 */
package app.norsaren;

import android.app.Activity;

import app.invite.InviteInfoStore;
import app.task.model.TaskInfo;
import com.brirotix.offer.main.ui.NorsaRenMainActivity;

import java.util.TimeZone;

public final class ShowRecommendTask implements Runnable {
    public final TaskRecommendHolder holder;
    public final NorsaRenMainActivity activity;
    public final TaskInfo taskInfo;

    public ShowRecommendTask(TaskRecommendHolder taskRecommendHolder, NorsaRenMainActivity norsaRenMainActivity, TaskInfo taskInfo) {
        this.holder = taskRecommendHolder;
        this.activity = norsaRenMainActivity;
        this.taskInfo = taskInfo;
    }

    @Override
    public final void run() {
        TaskRecommendHolder taskRecommendHolder = this.holder;
        Activity activity = this.activity;
        TaskInfo taskInfo = this.taskInfo;
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            // Worked example with a raw offset of 28800 s and now = 1000 s: (28800 + 1000) % 86400
            // = 29800, and 1000 - 29800 + 86400 = 57600, which is 86400 once the offset is added
            // back, that is, local midnight.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            // next local midnight, in seconds
            InviteInfoStore.getInstance().putLong("TASK_RECOMMEND_DAY", currentTimeMillis - ((((long) TimeZone.getDefault().getRawOffset()) / 1000) + currentTimeMillis) % 86400 + 86400);
            if (taskRecommendHolder.dialog != null) {
                taskRecommendHolder.dialog.dismiss();
                taskRecommendHolder.dialog = null;
            }
            taskRecommendHolder.dialog = new TaskRecommendDialog(activity, taskInfo);
            taskRecommendHolder.dialog.show();
            taskRecommendHolder.done = true;
        }
    }
}
