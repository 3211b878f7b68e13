/*
 * Checks, in the background, whether the user has run an enrolled task's app long enough. It reads
 * Android usage stats for the task's package and compares the total foreground time with a
 * threshold taken from the subtasks. When the threshold is met, it reports the task viewed and
 * completed. If the task also carries a type-4 reward, it reports the online time in seconds.
 */
package app.task.timer;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import app.ad.TaskReporter;
import app.account.EventReporter;
import app.context.AppContext;
import app.events.UsageAccessChecker;
import app.task.model.SubTask;
import app.task.model.TaskInfo;

public final class AppUsageReporter implements Runnable {
    public final TaskInfo task;

    public AppUsageReporter(TaskInfo task) {
        this.task = task;
    }

    @Override
    public final void run() {
        TaskInfo taskInfo = this.task;
        // Nothing is checked for a null task or a task that is not enrolled.
        if (taskInfo == null || taskInfo.isEnroll() == 0) return;

        String pkg = taskInfo.getAdPackageName();
        if (TextUtils.isEmpty(pkg)) return;

        Context context = AppContext.context;
        int maxCheckTimeSeconds = 0;
        // The loop keeps the smallest positive checkTime. For check times 0, 300, 120: 0 is
        // skipped, 300 is taken, then 120 replaces it.
        if (taskInfo.getSubtaskList() != null) {
            for (SubTask subtask : taskInfo.getSubtaskList()) {
                int checkTime = subtask.getCheckTime();
                if (checkTime <= 0) continue;
                if (maxCheckTimeSeconds > 0 && maxCheckTimeSeconds <= checkTime) continue;
                maxCheckTimeSeconds = subtask.getCheckTime();
            }
        }

        long maxCheckTimeMillis = maxCheckTimeSeconds * 1000L;
        // This stops when no subtask has a positive check time, or when the app lacks usage-access
        // permission.
        if (maxCheckTimeMillis <= 0 || !UsageAccessChecker.hasUsageStatsAccess(context)) return;

        long[] usageStats = null;
        if (!TextUtils.isEmpty(pkg) && maxCheckTimeMillis > 0) {
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService("usagestats");
            List<UsageStats> usageStatsList = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, maxCheckTimeMillis,
                    System.currentTimeMillis());
            long lastTimeUsed = -1;
            long totalTimeInForeground = 0;
            // Daily buckets can hold several entries for one package. Foreground time is summed
            // across them and the latest lastTimeUsed is kept.
            for (UsageStats usageStat : usageStatsList) {
                if (pkg.equals(usageStat.getPackageName())) {
                    if (usageStat.getLastTimeUsed() > lastTimeUsed) {
                        lastTimeUsed = usageStat.getLastTimeUsed();
                    }
                    totalTimeInForeground += usageStat.getTotalTimeInForeground();
                }
            }

            // A package with no matching entry leaves lastTimeUsed at -1, so usageStats stays null
            // and nothing is reported.
            if (lastTimeUsed > 0) {
                usageStats = new long[]{lastTimeUsed, totalTimeInForeground};
            }
        }

        if (usageStats != null && usageStats.length != 0 && usageStats[1] >= maxCheckTimeMillis) {
            // 时长达标
            final long millis = usageStats[1];
            if (millis > 1000) {
                TaskReporter.reportView(taskInfo);
                TaskReporter.reportComplete(taskInfo);
                // Whole seconds, truncated: 125,400 ms gives 125.
                int duration = (int) (millis / 1000);
                int rewardIdOnlineTime = TaskReporter.findRewardId(task, 4, false);
                // -10001 is what findRewardId returns here when the task has no matching type-4
                // reward.
                boolean isOnlineTaskItem = rewardIdOnlineTime != -10001;
                if (isOnlineTaskItem) {
                    EventReporter.reportOnlineTime(taskInfo.getTaskId(), duration);
                }
            }
        }
    }
}
