/*
 * Runs one batched API call synchronously and turns the reply into a ResponseStore. executeSync
 * creates a fresh store, sends the request built from builder, and passes the body to
 * ResponseCallback.handleBytes. handleBytes routes an empty body to onEmpty, a JSON object to
 * notifyError and a JSON array to parseResults. Outcomes go to the static listeners list, which
 * all instances share.
 */
package app.net.api;

import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import net.jalvovia.HttpClientHolder;
import net.jalvovia.RequestFactory;
import app.network.NetworkUtils;

/**
 * executeSync blocks the calling thread for the whole HTTP call and the parsing.
 */
public final class ApiRequest {

    //用于单次执行（execute）的参数
    public RequestBuilder builder = null;
    /**
     * Maps each cmd to the Type its data is parsed into; if this map is null, parseResults throws
     * and reports dataErrTip.
     */
    public SparseArray<Type> resultTypes = null;

    public ResponseStore store = null;

    //监听器
    public static final ArrayList<ApiListener> listeners = new ArrayList<>();

    /**
     * Callbacks carry no arguments; the store is updated before each one fires.
     */
    public interface ApiListener {

        void onSuccess();

        void onEmpty();

        boolean onItemParsed();

        void onError();

        void onNeedLogin();
    }

    /**
     * Stores each array item under its cmd, so a repeated cmd keeps only the last item and a
     * missing cmd becomes key 0. Example: [{"cmd":3,"code":1}] stores cmd 3, fires onItemParsed
     * once, then onSuccess.
     */
    public final void parseResults(String result) {
        try {
            JSONArray arr = new JSONArray(result);
            final int N = arr.length();
            if (store.responses == null) {
                store.responses = new SparseArray<>(N);
            }
            for (int i = 0; i < N; i++) {
                JSONObject jsonObj = arr.getJSONObject(i);
                final int cmd = jsonObj.optInt("cmd");
                final Type type = resultTypes.get(cmd);
                ApiResponse<?> resp = new ApiResponse<>(jsonObj, type);
                store.responses.put(cmd, resp);
                // Code 200011 stops parsing: later items are skipped and loaded stays false, so
                // store getters return nothing and getError gives the server message.
                if (resp.code == 200011) {
                    String message = resp.message;

                    store.loaded = false;
                    store.needLogin = true;
                    store.errorMessage = message;

                    for (ApiListener listener : listeners) {
                        listener.onNeedLogin();
                    }
                    return;
                } else {
                    for (ApiListener listener : listeners) {
                        listener.onItemParsed();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            notifyError(ApiResponse.dataErrTip);
            return;
        }

        store.loaded = true;
        for (ApiListener listener : listeners) {
            listener.onSuccess();
        }
    }

    /**
     * needLogin and failed are left as they are.
     */
    public final void notifyError(String message) {
        store.loaded = false;
        store.errorMessage = message;
        for (ApiListener listener : listeners) {
            listener.onError();
        }
    }

    /**
     * Holds the request weakly; once it is collected, handleBytes returns without touching any
     * store.
     */
    public static final class ResponseCallback {

        public final WeakReference<ApiRequest> owner;

        public ResponseCallback(ApiRequest request) {
            this.owner = new WeakReference<>(request);
        }

        public final void handleBytes(byte[] bytes) {
            ApiRequest request = owner.get();
            if (request == null) {
                return;
            }

            final ResponseStore store = request.store;
            store.rawBytes = bytes;

            // Only a null or empty body sets failed and fires onEmpty instead of onError.
            if (bytes == null || bytes.length <= 0) {
                store.loaded = false;
                store.failed = true;
                store.errorMessage = ApiResponse.failTip;
                for (ApiListener listener : listeners) {
                    listener.onEmpty();
                }
                return;
            }

            try {
                String result = new String(bytes);
                if (!TextUtils.isEmpty(result)) {
                    //判断是否是json对象格式
                    if (result.startsWith("{")) {
                        // A single JSON object is an error reply; its message, or noNetTip when
                        // absent, is reported.
                        JSONObject jsonObj = new JSONObject(result);
                        String message = jsonObj.optString("message", ApiResponse.noNetTip);
                        request.notifyError(message);
                    } else {
                        //解析json数据
                        request.parseResults(result);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                request.notifyError(ApiResponse.noNetTip);
            }

        }
    }

    //同步方式执行
    public final ResponseStore executeSync() {
        store = new ResponseStore(this.builder);

        if (!NetworkUtils.isNetworkAvailable()) {
            notifyError(ApiResponse.noNetTip);
            return store;
        }

        if (TextUtils.isEmpty(this.builder.url)) {
            notifyError(ApiResponse.failTip);
            return store;
        }

        RequestBuilder requestBuilder = this.builder;
        ResponseCallback callback = new ResponseCallback(this);
        try {
            HttpClientHolder holder = HttpClientHolder.getInstance();
            Request request = RequestFactory.buildRequest(requestBuilder);
            // Android rejects network calls on the main thread, so executeSync must run on a
            // worker thread.
            Response response = holder.client.newCall(request).execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    callback.handleBytes(body.bytes());
                } else {
                    callback.handleBytes(null);
                }
            } else {
                // A non-success status only closes the response: no listener fires, and loaded
                // stays false with an empty errorMessage.
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (requestBuilder != null) {
                // Exceptions take the empty-body path, so they surface as failed, with failTip and
                // onEmpty.
                callback.handleBytes(null);
            }
        }
        return store;
    }

}
