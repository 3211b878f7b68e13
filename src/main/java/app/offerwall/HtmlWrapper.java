package app.offerwall;

import android.net.Uri;

/**
 * Percent-encodes text for a URL query or for WebView.loadData; null gives "".
 */
public final class HtmlWrapper {

    public static String encode(String value) {
        return value == null ? "" : Uri.encode(value);
    }

    public static String wrap(String value) {
        return encode(value);
    }
}
