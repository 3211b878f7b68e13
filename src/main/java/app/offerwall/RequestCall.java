/*
 * Pairs a BaseRequest with slots for the built OkHttp request, its call and its read, write and
 * connect timeouts, which the constructor leaves at null or zero.
 */
package app.offerwall;

import okhttp3.Call;
import okhttp3.Request;

public final class RequestCall {

    public BaseRequest builder;
    public Request request;

    public Call call;

    public long readTimeout;
    public long writeTimeout;
    public long connectTimeout;

    public RequestCall(BaseRequest builder) {
        this.builder = builder;
    }

}
