/*
 * A Runnable that hands a stored result to the callback's onResponse and then calls onAfter, the
 * same closing step HttpManager uses after errors.
 */
package app.offerwall;

import androidx.activity.result.HttpCallback;

public final class SuccessRunnable implements Runnable {

    public final HttpCallback callback;
    public final Object result;
    public final int code;

    public SuccessRunnable(HttpCallback callback, Object result, int code) {
        this.callback = callback;
        this.result = result;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onResponse(result);
        callback.onAfter();
    }
}
