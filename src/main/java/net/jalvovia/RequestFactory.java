package net.jalvovia;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.Map;

import app.net.api.RequestBuilder;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Turns a RequestBuilder into an OkHttp request. Mode 1 becomes a GET and any other mode becomes a
 * POST with a multipart form body. It adds fixed headers, including the timeout values that
 * TimeoutInterceptor reads back.
 */
public final class RequestFactory {

    public static Request buildRequest(RequestSpec spec) {
        final Request.Builder builder = new Request.Builder();
        // Any RequestSpec that is not a RequestBuilder fails this cast with ClassCastException.
        RequestBuilder request = (RequestBuilder) spec;
        String url = request.toUrl();
        Request.Builder rb = (request.mode == 1) ?
                builder.url(url).get() : builder.url(url).post(getRequestBody(request));

        // 加入默认头
        rb.header("Connection", "Keep-Alive").header("User-Agent", "Android")
                .header("CONNECT_TIMEOUT", String.valueOf(30000))
                .header("READ_TIMEOUT", String.valueOf(30000))
                .header("WRITE_TIMEOUT", String.valueOf(30000));

        return rb.build();
    }

    /**
     * Only the first params map is sent. A null or empty list, or an empty map, yields an empty
     * body.
     */
    private static RequestBody getRequestBody(RequestBuilder request) {
        RequestBody requestBody = RequestBody.create(null, new byte[0]);
        if(request.params == null || request.params.size() == 0) {
            return requestBody;
        }
        Map<String, Object> bodyMap = request.params.get(0);
        if (bodyMap != null && !bodyMap.isEmpty()) {
            requestBody = createRequestBody(bodyMap);
        }
        return requestBody;
    }

    private static RequestBody createRequestBody(Map<String, Object> bodyMap) {
        final MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        Iterator<String> itr = bodyMap.keySet().iterator();
        Gson gson = new Gson();
        while(itr.hasNext()) {
            String key = itr.next();
            // Entries with null or empty keys are left out of the form.
            if(key == null || key.length() == 0) {
                continue;
            }
            builder.addFormDataPart(key, coverValue(gson, bodyMap.get(key)));
        }
        return builder.build();
    }

    private static String coverValue(Gson gson, Object obj) {
        // Each value is sent as its JSON text, so a string abc becomes "abc" with quotes, 5 stays
        // 5, and a null value becomes null.
        String json = gson.toJson(obj);
        return json == null ? "" : json;
    }
}
