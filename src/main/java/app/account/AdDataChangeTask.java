/*
 * Reports an ad-data change for one task to the server with command 10601, then announces the
 * outcome on the EventBus. run sends goal, task_id and every entry of the extra map as request
 * parameters. It retries up to ten times, pausing two seconds after each failed attempt. A success
 * posts a TaskItem under the SUCCESS event, and ten failures post the same fields under the
 * OVERTIME event. EventReporter creates these tasks and hands them to the background executor.
 */
package app.account;

import java.util.Map;
import java.util.Set;

import app.events.EventBus;

import app.model3.TaskItem;

import app.params.ApiRequestBuilder;

public final class AdDataChangeTask implements Runnable {
    public final int goal;

    public final int taskId;

    /**
     * Raw map whose String keys are copied into the request parameters. It may be null or empty,
     * in which case only goal and task_id are sent; an entry keyed goal or task_id replaces the
     * value put just before.
     */
    public final Map extraData;

    public final int flags;

    public AdDataChangeTask(int goal, int taskId, Map programsMap, int flags) {
        this.goal = goal;
        this.taskId = taskId;
        this.extraData = programsMap;
        this.flags = flags;
    }

    public final void run() {
        int reportData = goal;
        int reportTask = taskId;
        Map reportProgs = extraData;
        int reportFlags = flags;
        boolean isSuccess = false;
        // Ten attempts at most. With a 2000 ms sleep after each failure, a task that never
        // succeeds holds its thread for about 20 seconds plus request time before posting
        // OVERTIME.
        int retries = 10;

        while (retries > 0) {
            // A fresh builder on each attempt, so parameters never pile up across retries.
            ApiRequestBuilder requestBuilder = new ApiRequestBuilder(10601);
            Integer data = reportData;
            requestBuilder.params.put("goal", data);
            Integer taskId = reportTask;
            requestBuilder.params.put("task_id", taskId);
            if (reportProgs != null && reportProgs.size() != 0) {
                for (Map.Entry entry : (Set<Map.Entry>) reportProgs.entrySet()) {
                    requestBuilder.params.put((String) entry.getKey(), entry.getValue());
                }
            }
            if (!requestBuilder.build().hasAnySuccess()) {
                --retries;

                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    // An interrupt is logged and the loop moves on to the next attempt.
                    e.printStackTrace();
                }
                continue;
            }

            isSuccess = true;
            break;
        }

        if (isSuccess) {
            TaskItem item = new TaskItem();
            item.setType(reportData);
            item.setTaskId(reportTask);
            // flags is sent as the sub-task id; EventReporter.reportOnlineTime passes -1 here.
            item.setSubTaskId(reportFlags);
            EventBus.post("GlobalTarget_TARGET_AD_DATA_CHANGE_SUCCESS", item);
        } else {
            TaskItem item2 = new TaskItem();
            item2.setType(reportData);
            item2.setTaskId(reportTask);
            item2.setSubTaskId(reportFlags);
            EventBus.post("GlobalTarget_TARGET_AD_DATA_CHANGE_OVERTIME", item2);
        }
    }
}
