/*
 * Fire-and-forget reporting of ad-data changes. Each call wraps its arguments in an
 * AdDataChangeTask and hands it to BackgroundExecutor, so callers never wait on the network or the
 * retries.
 */
package app.account;

import android.util.ArrayMap;

import java.util.Map;

import app.events.BackgroundExecutor;

public class EventReporter {

    public static void reportOnlineTime(int taskId, int onlineTime) {
        ArrayMap<String, Object> params = new ArrayMap<>(1);
        params.put("online_time", onlineTime);
        // Goal 4 with flags -1; the online_time entry is sent as an extra request parameter.
        report(4, taskId, -1, params);
    }

    public static void report(int goal, int taskId, int flags, Map<String, Object> data) {
        BackgroundExecutor.execute(new AdDataChangeTask(goal, taskId, data, flags));
    }
}
