/*
 * Converts an HTML string to styled text, using the legacy mode flag on API 24 and later and the
 * older one-argument call below that.
 */
package app.events;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

public final class HtmlUtils {
    /**
     * Parses HTML text; null or empty input gives an empty result.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "";
        }

        Spanned result = null;
        if (Build.VERSION.SDK_INT >= 24) {
            result = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(str);
        }

        return result;
    }
}
