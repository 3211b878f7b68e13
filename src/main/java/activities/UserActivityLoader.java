/*
 * Background job that fetches task groups in one request and sends each non-empty new-user or
 * daily group to the receiver's listeners. Afterwards it posts two event-bus flags saying whether
 * either kind was found. ActivityEventReceiver creates it and hands it to BackgroundExecutor, so
 * the listener notifications and bus posts happen wherever that executor runs it.
 */
package activities;

import android.util.SparseArray;

import events.DataEvent;
import app.task.model.TaskGroup;
import app.net.api.ApiRequest;
import app.net.api.RequestBuilder;
import app.request.ListRequest;
import app.events.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;

//在后台去加载新用户，每日任务的信息
public final class UserActivityLoader implements Runnable {

    /**
     * Receiver whose listeners get each non-empty group found by run.
     */
    public final ActivityEventReceiver eventReceiver;

    public UserActivityLoader(ActivityEventReceiver eventReceiver) {
        this.eventReceiver = eventReceiver;
    }

    @Override
    public final void run() {
        boolean hasNewActivity = false;
        boolean hasDayActivity = false;
        ListRequest.ListRequestBuilder builder = ListRequest.create();
        builder.builder.mode = 1;
        // Command 10206 is requested with no parameters; its result type is registered under the
        // same number just below.
        builder.findOrCreateCmd(10206);
        RequestBuilder params = builder.builder;
        Type type = new ActivityListToken().getType();
        ApiRequest executor = new ApiRequest();
        executor.builder = params;
        if (executor.resultTypes == null) {
            executor.resultTypes = new SparseArray<>();
        }
        executor.resultTypes.put(10206, type);
        if (executor.builder == null) {
            executor.builder = new RequestBuilder();
        }
        if (executor.resultTypes == null) {
            executor.resultTypes = new SparseArray<>();
        }
        // When the current result is null or empty, the loop is skipped and both flags stay false.
        ArrayList<TaskGroup> items = (ArrayList<TaskGroup>) executor.executeSync().getCurrentResult();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                TaskGroup item = items.get(i);
                if (item == null) continue;
                // Group type 1 maps to new-user data and type 2 to daily data; null entries and
                // any other type are skipped. Several groups of the same type each produce their
                // own notification.
                if (item.getType() == 1) {
                    DataEvent<TaskGroup> data = new DataEvent.NewUserActivityData();
                    // A group with a null or empty task list is not sent and does not set its
                    // flag, so a true flag means at least one group of that type had tasks.
                    if (item.getTaskList() != null && item.getTaskList().size() > 0) {
                        hasNewActivity = true;
                        data.value = item;
                        data.hasValue = true;
                        eventReceiver.notifyListener(data);
                    }
                } else if (item.getType() == 2) {
                    DataEvent<TaskGroup> data = new DataEvent.DailyActivityData();
                    if (item.getTaskList() != null && item.getTaskList().size() > 0) {
                        hasDayActivity = true;
                        data.value = item;
                        data.hasValue = true;
                        eventReceiver.notifyListener(data);
                    }
                }
            }
        }

        // Both flags are always posted after the loop, true or false, so subscribers hear back on
        // every run.
        if (hasNewActivity) {
            EventBus.post("BUS_NEW_USER_ACTIVITIES_RESULT", true);
        } else {
            EventBus.post("BUS_NEW_USER_ACTIVITIES_RESULT", false);
        }
        if (hasDayActivity) {
            EventBus.post("BUS_DAILY_ACTIVITIES_RESULT", true);
        } else {
            EventBus.post("BUS_DAILY_ACTIVITIES_RESULT", false);
        }
    }

}
