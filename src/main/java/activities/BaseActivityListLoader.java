/*
 * Shared paged loader for TaskItem lists. Besides the inherited result handling, an
 * other-activities event is handed to a background DeferredCallback together with this loader and
 * the event itself.
 */
package activities;

import callback.DeferredCallback;
import events.ActivityEvent;
import app.task.model.TaskItem;
import app.mvp.ValueHolder;
import app.net.api.PageResult;
import list.callback.PagedLoadAction;
import app.events.BackgroundExecutor;

public abstract class BaseActivityListLoader extends PagedLoadAction<TaskItem> {


    @Override
    public void onResult(ValueHolder<?> result) {
        // The inherited handling runs first for every result, so the deferred callback below is
        // scheduled after it.
        super.onResult(result);
        if (result instanceof ActivityEvent.OtherActivitiesEvent) {
            BackgroundExecutor.execute(new DeferredCallback(this, (ActivityEvent.OtherActivitiesEvent) result, 1));
        }
    }

    @Override
    public final PageResult<TaskItem> loadPage(int page, String cursor) {
        return null;
    }
}
