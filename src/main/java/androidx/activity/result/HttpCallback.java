package androidx.activity.result;

import okhttp3.Response;

/**
 * The app's own callback base of its OkHttp requests (app.offerwall): parseNetworkResponse
 * parses the response, validateResponse validates it, onResponse takes the parsed result,
 * onError an error, and onAfter runs after either.
 */
public abstract class HttpCallback {

    public abstract Object parseNetworkResponse(Response response) throws Exception;

    public boolean validateResponse(Response response) {
        return response.isSuccessful();
    }

    public void onAfter() {
    }

    public void onError(Exception e) {
    }

    public abstract void onResponse(Object result);
}
