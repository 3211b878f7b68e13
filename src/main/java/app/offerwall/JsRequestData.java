/*
 * Bundles one JavaScript call from a WebView: the activity and view, the page URL, the method name
 * and its JSON params. It also holds a dispatcher built from the same view, URL and callback name,
 * so the answer goes back only to that page.
 */
package app.offerwall;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonObject;

public final class JsRequestData {

    public Activity activity;
    public WebView webView;
    public String url;
    public String methodName;
    public JsonObject params;
    public JsCallDispatcher jsCall;

    public JsRequestData(Activity activity, WebView webView, String url, String methodName,
                         String callback, JsonObject params) {
        this.activity = activity;
        this.webView = webView;
        this.url = url;
        this.methodName = methodName;
        this.params = params;
        this.jsCall = new JsCallDispatcher(webView, url, callback);
    }

    @Override
    public String toString() {
        // Every field is listed; the dispatcher prints in Object's default form because it has no
        // toString of its own.
        return "JSRequestData{" +
                "activity=" + activity +
                ", webView=" + webView +
                ", url='" + url + '\'' +
                ", methodName='" + methodName + '\'' +
                ", params=" + params +
                ", jsCall=" + jsCall +
                '}';
    }

}
