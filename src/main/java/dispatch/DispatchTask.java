package dispatch;

import android.util.SparseArray;

import app.dialog.WeakListenerHolder;
import app.model5.ObjectDataHolder;
import app.mvp.ValueHolder;
import app.net.api.ApiRequest;
import app.net.api.ResponseStore;
import app.request.ListRequest;

/**
 * Background request of the task screens, picked by kind. Kind 2 enrols the user in the task whose
 * id the holder carries (command 10108, task_id) and hands the outcome back as an ObjectResult.
 */
public final class DispatchTask implements Runnable {

    public final WeakListenerHolder handler;
    public final ValueHolder<?> holder;
    public final int kind;

    public DispatchTask(WeakListenerHolder handler, ValueHolder<?> holder, int kind) {
        this.handler = handler;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                int taskId = (Integer) holder.value;
                ListRequest.ListRequestBuilder builder = ListRequest.create();
                builder.putParam(10108, "task_id", taskId);
                ApiRequest request = new ApiRequest();
                request.builder = builder.builder;
                // The reply carries no data that is read, only its code.
                request.resultTypes = new SparseArray<>();
                ResponseStore store = request.executeSync();
                ObjectDataHolder.ObjectResult result = new ObjectDataHolder.ObjectResult();
                if (store.hasAnySuccess()) {
                    result.setValue(taskId);
                } else {
                    result.setError(store.getCurrentError());
                }
                handler.notifyListener(result);
                break;
            }
        }
    }
}
