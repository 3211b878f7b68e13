/*
 * Turns page requests that arrive as Result.Failure values into background page loads, leaving the
 * fetch itself to subclasses through loadPage.
 */
package list.callback;

import android.os.Parcelable;
import app.dialog.WeakListenerHolder;
import app.events.BackgroundExecutor;
import app.model2.Result;
import app.mvp.ValueHolder;
import app.net.api.PageResult;

public abstract class PagedLoadAction<M extends Parcelable> extends WeakListenerHolder {
    public abstract PageResult<M> loadPage(int requestCount, String position);

    @Override
    public void onResult(ValueHolder<?> param) {
        // Only a Result.Failure starts a load: code holds the page index, message the cursor and
        // retryable the refresh flag, as PagedLoadController.requestPage packs them; other values
        // are ignored.
        if (param instanceof Result.Failure) {
            Result.Failure result = (Result.Failure) param;
            int count = result.code;
            String position = result.message;
            boolean refresh = result.retryable;
            //分页加载
            BackgroundExecutor.execute(new LoadPageTask(this, count, position, refresh));
        }
    }
}
