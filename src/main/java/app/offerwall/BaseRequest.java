/*
 * Holds an OkHttp request builder already given a URL and any headers, plus a tag and flags, as
 * the base that request subclasses such as a string-body request build on.
 */
package app.offerwall;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public abstract class BaseRequest {

    public Request.Builder builder;

    public Map<String, String> headers;
    public int flags;
    public Object tag;

    public BaseRequest(String url, Map<String, String> headers) {
        builder = new Request.Builder();

        tag = null;
        this.headers = headers;
        flags = 0;

        // A null URL is rejected here, after the fields are set but before the builder sees it.
        if (url == null) {
            throw new IllegalArgumentException(String.format("url can not be null.", new Object[0]));
        }

        builder.url(url).tag(tag);
        Headers.Builder builderHeader = new Headers.Builder();
        if (this.headers != null && !this.headers.isEmpty()) {
            for (String key : this.headers.keySet()) {
                builderHeader.add(key, this.headers.get(key));
            }
            builder.headers(builderHeader.build());
        }
    }

}
