/*
 * Turns the JSON string a WebView page sends to the JS bridge into a JsRequestData. The same class
 * also holds static helpers: one appends a value to an Appendable, one waits a bounded time for an
 * ad result, and one fetches from the remote registry. The static singleton and config objects are
 * built once, when the class loads.
 */
package app.offerwall;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ads.AdLoader;
import ads.AdResult;

import config.ConfigCache;
import config.ConfigHolder;
import config.RemoteRegistry;

import flags.FetchCallback;
import flags.Messages;
import flags.Sender;

import kotlin.jvm.functions.Function1;

public class JsRequestParser implements FetchCallback {

    public static final ConfigHolder CONFIG_HOLDER = new ConfigHolder();
    public static final ConfigCache CONFIG_CACHE = new ConfigCache();
    public static final JsRequestParser INSTANCE = new JsRequestParser();

    /**
     * A formatter, when given, decides the text for every value. Otherwise the value's own type
     * picks the append overload.
     */
    public static void appendValue(Appendable buffer, Object value, Function1 valueFormatter) throws IOException {
        if (valueFormatter != null) {
            buffer.append((CharSequence) valueFormatter.invoke(value));
        } else if (value == null || value instanceof CharSequence) {
            // Appendable.append with a null CharSequence writes the four characters "null".
            buffer.append((CharSequence) value);
        } else if (value instanceof Character) {
            buffer.append((Character) value);
        } else {
            buffer.append(String.valueOf(value));
        }
    }

    public static AdResult requestWithTimeout(Context context, String slotId, String adType) {
        AdLoader loader = new AdLoader(context, slotId, adType);
        AdResult result = null;
        try {
            // Blocks the calling thread for up to 5000 ms waiting for the loader's first result.
            // It gets null on timeout.
            result = loader.results.poll(5 * 1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignore) {
            // Restores the interrupt flag that catching InterruptedException cleared, so callers
            // can still see it.
            Thread.currentThread().interrupt();
        }
        // A timeout or an interruption both end in AdLoader.emptyResult instead of null.
        if (result == null) {
            result = AdLoader.emptyResult();
        }
        return result;
    }

    @Override
    public Object fetch() {
        Sender sender = Messages.DEFAULT;
        RemoteRegistry registry = RemoteRegistry.INSTANCE;
        return registry.fetch().resolve();
    }

    public JsRequestData parseRequest(Activity activity, WebView webView, String url, String param) throws JsBridgeException {

        try {
            JsonParser parser = new JsonParser();
            // Throws if the text is not valid JSON or its top level is not an object.
            JsonObject json = parser.parse(param).getAsJsonObject();

            // "method" and "params" are required. A missing key makes get return null, and the
            // call on that null lands in the catch below.
            String method = json.get("method").getAsString();
            JsonObject params = json.get("params").getAsJsonObject();

            // 可能包含callback属性
            final String callback;

            // "callback" is optional and stays null when absent.
            if (json.has("callback")) {
                callback = json.get("callback").getAsString();
            } else {
                callback = null;
            }

            return new JsRequestData(activity, webView, url, method, callback, params);

        } catch (Exception e) {
            // Any parse failure is reported as a JsBridgeException, and the original exception is
            // not attached.
            throw new JsBridgeException();
        }

    }


}
