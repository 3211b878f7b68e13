package callback;

import android.util.SparseArray;

import app.events.EventBus;
import app.net.api.ApiRequest;
import app.net.api.ResponseStore;
import app.request.ListRequest;
import app.task.model.StatusResponse;
import app.task.model.TaskItem;
import events.ActivityEvent;
import events.DataEvent;
import list.callback.PagedLoadAction;

/**
 * Claims the reward of a finished activity item (command 10207 with its task_itemid) off the main
 * thread. The reply goes back to the loader; on success BUS_ACTIVITIES_REWARD_RESULT is posted so
 * the balance reloads.
 */
public final class DeferredCallback implements Runnable {
    public final PagedLoadAction<?> loader;
    public final ActivityEvent.OtherActivitiesEvent event;
    // 1: claim the item's reward
    public final int kind;

    public DeferredCallback(PagedLoadAction<?> loader, ActivityEvent.OtherActivitiesEvent event, int kind) {
        this.loader = loader;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TaskItem item = event.value;
        ListRequest.ListRequestBuilder builder = ListRequest.create();
        builder.builder.mode = 1;
        builder.putParam(10207, "task_itemid", item != null ? item.getTaskItemId() : 0);
        ApiRequest request = new ApiRequest();
        request.builder = builder.builder;
        request.resultTypes = new SparseArray<>();
        request.resultTypes.put(10207, StatusResponse.class);
        ResponseStore store = request.executeSync();
        DataEvent.ActivityDetailData data = new DataEvent.ActivityDetailData();
        if (store.hasAnySuccess()) {
            data.setValue((StatusResponse) store.getCurrentResult());
            EventBus.post("BUS_ACTIVITIES_REWARD_RESULT");
        } else {
            data.setError(store.getCurrentError());
        }
        loader.notifyListener(data);
    }
}
