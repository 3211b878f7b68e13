/*
 * A request that carries a text body: the content must be non-null, and its media type is plain
 * text in UTF-8.
 */
package app.offerwall;

import java.util.Map;

import okhttp3.MediaType;

public final class StringBodyRequest extends BaseRequest {

    public static MediaType TEXT_PLAIN_TYPE = MediaType.parse("text/plain;charset=utf-8");

    public MediaType mediaType;
    public String content;

    public StringBodyRequest(String url, Map<String, String> headers, String content) {
        super(url, headers);

        this.content = content;
        mediaType = null;

        // The superclass checks and applies the URL and headers first, so a null URL fails before
        // a null content.
        if (content == null) {
            throw new IllegalArgumentException(String.format("the content can not be null !", new Object[0]));
        }

        mediaType = TEXT_PLAIN_TYPE;
    }

}
