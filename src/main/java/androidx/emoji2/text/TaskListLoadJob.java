package androidx.emoji2.text;

import android.util.SparseArray;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.model5.ListHolder;
import app.net.api.ApiRequest;
import app.net.api.PageResult;
import app.net.api.PageResultType;
import app.net.api.ResponseStore;
import app.request.ListRequest;
import app.signin.ItemRefreshHandler;
import app.task.model.ActivityEntry;
import app.task.model.TaskInfo;

/**
 * The app's background job, picked by kind. Kind 1 loads the
 * earn tab's nav entries (command 10102) and the first page of the tasks in progress (10104, up to
 * three shown) in one request and hands them to the ItemRefreshHandler as a TaskListHolder.
 */
public final class TaskListLoadJob implements Runnable {

    public final Object target;
    public final int kind;

    public TaskListLoadJob(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ItemRefreshHandler handler = (ItemRefreshHandler) target;
                ListRequest.ListRequestBuilder builder = ListRequest.create();
                builder.findOrCreateCmd(10102);
                builder.setQuery(10104, 1, 3, "0");
                ApiRequest request = new ApiRequest();
                request.builder = builder.builder;
                request.resultTypes = new SparseArray<>();
                Type navType = TypeToken.getParameterized(ArrayList.class, ActivityEntry.class).getType();
                request.resultTypes.put(10102, navType);
                request.resultTypes.put(10104, new PageResultType(new Type[]{TaskInfo.class}));
                ResponseStore store = request.executeSync();
                ListHolder.TaskListHolder holder = new ListHolder.TaskListHolder();
                if (store.hasAnySuccess()) {
                    holder.setValue(store.isSuccess(10102) ? (ArrayList<ActivityEntry>) store.getResult(10102) : null);
                    if (store.isSuccess(10104)) {
                        PageResult<TaskInfo> page = store.getResult(10104);
                        if (page != null) {
                            holder.tasks = page.getItems();
                            // The card shows the total in progress, not only the listed icons.
                            holder.taskCount = page.getTotal();
                        }
                    } else {
                        holder.errorMessage = store.getError(10104);
                    }
                } else {
                    holder.setError(store.getCurrentError());
                }
                handler.notifyListener(holder);
                break;
            }
        }
    }
}
