/*
 * Lazily creates one shared holder of an OkHttp client and the executor provider. It uses the
 * provider to run error callbacks, onError and then onAfter, on the delivery executor.
 */
package app.offerwall;

import androidx.activity.result.HttpCallback;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class HttpManager {

    public static volatile HttpManager instance;

    public OkHttpClient client;
    public ExecutorProvider delivery;

    public HttpManager() {
        client = new OkHttpClient();
        delivery = ExecutorProvider.INSTANCE;
    }

    public static HttpManager getInstance() {
        // The volatile field lets the unlocked first check see a fully built instance. The second
        // check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public void deliverError(Call call, final Exception e, final HttpCallback callback, int code) {
        // With no callback there is nothing to notify, so nothing is scheduled.
        if (callback == null) {
            return;
        }
        delivery.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(e);
                callback.onAfter();
            }
        });
    }

}
