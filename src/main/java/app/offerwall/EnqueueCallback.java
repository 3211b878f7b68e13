/*
 * Each response ends on one error path or the success path. The response body is closed on every
 * one of them.
 */
package app.offerwall;

import androidx.activity.result.HttpCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp's answer to a request of AppUtils.signedPost: a valid response is parsed on OkHttp's
 * thread and handed to the callback on HttpManager's delivery executor; a failure goes to
 * HttpManager.deliverError.
 */
public final class EnqueueCallback implements Callback {
    public final HttpManager manager;
    public final HttpCallback callback;
    /**
     * Passed unchanged to deliverError and to SuccessRunnable.
     */
    public final int code;

    public EnqueueCallback(HttpManager manager, HttpCallback callback, int code) {
        this.manager = manager;
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        manager.deliverError(call, e, callback, code);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // A call canceled after its response arrived is reported as an error and never parsed.
            if (call.isCanceled()) {
                manager.deliverError(call, new IOException("Canceled!"), callback, code);
            } else if (!callback.validateResponse(response)) {
                manager.deliverError(call, new IOException("request failed, response's code is: " + response.code()), callback, code);
            } else {
                // Parsing runs on OkHttp's thread. Only the delivery of the result moves to the
                // executor.
                Object result = callback.parseNetworkResponse(response);
                manager.delivery.getExecutor().execute(new SuccessRunnable(callback, result, code));
            }
        } catch (Exception e) {
            // An exception thrown by validateResponse, by parseNetworkResponse or by scheduling on
            // the executor is reported as an error.
            manager.deliverError(call, e, callback, code);
        } finally {
            // The body is closed after parsing, so the parsed result must not keep reading from
            // the response.
            if (response.body() != null) {
                response.body().close();
            }
        }
    }
}
