package app.offerwall;

import androidx.activity.result.u5d3_2;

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
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public void deliverError(Call call, final Exception e, final u5d3_2 callback, int code) {
        if (callback == null) {
            return;
        }
        delivery.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                callback.ג(e);
                callback.ב();
            }
        });
    }

}
