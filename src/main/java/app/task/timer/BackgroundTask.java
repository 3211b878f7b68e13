/*
 * Runs one of two background jobs chosen by kind. Kind 0 takes a task list and queues an
 * AppUsageReporter for each task on BackgroundExecutor. Any other kind takes a
 * SignInRewardHandler, fetches a category list with command 10111, and hands the result to that
 * handler.
 */
package app.task.timer;

import android.util.SparseArray;

import java.lang.reflect.Type;
import java.util.List;

import app.events.BackgroundExecutor;
import app.model5.ListHolder;
import app.net.api.ApiRequest;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.request.ListRequest;
import app.signin.ClassListToken;
import app.signin.SignInRewardHandler;
import app.task.model.TaskInfo;

public final class BackgroundTask implements Runnable {
    private final static int TYPE_REPORT = 0;

    public final int kind;
    public final Object payload;

    public BackgroundTask(Object o, int kind) {
        this.kind = kind;
        payload = o;
    }

    @Override
    public final void run() {
        switch (kind) {
            case TYPE_REPORT:
                // The cast is unchecked, so payload must match kind. A mismatched payload fails
                // with ClassCastException here or when the list is iterated.
                List<TaskInfo> tasks = (List<TaskInfo>) payload;
                if (tasks != null) {
                    for (TaskInfo task : tasks) {
                        BackgroundExecutor.execute(new AppUsageReporter(task));
                    }
                }
                break;
            default:
                SignInRewardHandler signInRewardHandler = (SignInRewardHandler) payload;
                RequestBuilder.ParamsEditor paramsEditor = ListRequest.create();
                // Mode 1 makes RequestFactory send a GET with no body.
                paramsEditor.builder.mode = 1;
                paramsEditor.findOrCreateCmd(10111);
                RequestBuilder requestBuilder = paramsEditor.builder;
                Type type = new ClassListToken().getType();

                ApiRequest rb = new ApiRequest();
                rb.builder = requestBuilder;
                if (rb.resultTypes == null) {
                    rb.resultTypes = new SparseArray<>();
                }
                // Registers the expected result type for command 10111 so the response can be
                // parsed into that list.
                rb.resultTypes.put(10111, type);

                if (rb.builder == null) {
                    rb.builder = new RequestBuilder();
                }

                if (rb.resultTypes == null) {
                    rb.resultTypes = new SparseArray<>();
                }
                // executeSync returns the finished response, so this call blocks and must stay off
                // the main thread.
                final ResponseStore response = rb.executeSync();
                // Success flag, list and error message are copied into the holder, so the handler
                // gets the error text even when hasValue is false.
                ListHolder.CategoryListHolder result = new ListHolder.CategoryListHolder();
                result.hasValue = response.hasAnySuccess();
                result.value = (List) response.getCurrentResult();
                result.errorMessage = response.getCurrentError();
                signInRewardHandler.notifyListener(result);
                break;
        }
    }
}
