/*
 * Serves three roles, chosen by constructor: it answers a WebView JavaScript call by invoking a
 * named callback function in the page, it cancels a scheduled task and removes its id from a
 * registry, and it acts as a Glide transcoder that forwards drawables to one of two other
 * transcoders. The three Object fields hold different types in each role. Each method casts them,
 * so it works only on an instance built for its own role.
 */
package app.offerwall;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import registry.TaskRegistry;
import task.TaskListener;
import task.TaskResult;

public final class JsCallDispatcher implements ResourceTranscoder, TaskListener {

    public Object mWebView;
    public Object mUrl;
    public Object mCallback;

    /**
     * Used by the cancel and transcoder roles; the second argument goes to mCallback and the third
     * to mUrl.
     */
    public JsCallDispatcher(Object callback, Object tasks, Object task) {
        mWebView = callback;
        mCallback = tasks;
        mUrl = task;
    }

    /**
     * The WebView is held through a weak reference, so a pending answer does not keep the view
     * alive.
     */
    public JsCallDispatcher(WebView webView, String url, String callback) {
        mWebView = new WeakReference<>(webView);
        mUrl = url;
        mCallback = callback;
    }

    /**
     * Sends JSON with ret, msg and params to the page function named by mCallback. Nothing is sent
     * if that name is empty, the WebView is gone, or the page has moved. For example, callback cb
     * with code 0, empty message and data {"a":1} loads
     * javascript:cb('{"ret":0,"msg":"","params":{"a":1}}').
     */
    public void sendResponse(JsResponse response) {

        if (TextUtils.isEmpty((String) mCallback)) {
            Log.e("JsCall", "callback is empty.");
            return;
        }

        JsonObject json = new JsonObject();
        json.addProperty("ret", response.code);
        json.addProperty("msg", response.message);
        json.add("params", response.data);
        String data = json.toString();
        // Escape for use inside a single-quoted JavaScript string literal
        String escapedData = data.replace("\\", "\\\\").replace("'", "\\'");
        String callStr = String.format(Locale.ENGLISH, "javascript:%s('%s')", mCallback, escapedData);

        WebView webView = (WebView) ((WeakReference) mWebView).get();
        if (webView == null) {
            Log.e("JsCall", "webView is null.");
            return;
        }

        String referUrl = webView.getUrl();

        URL oldUrl = null;
        URL newUrl = null;

        // A URL that fails to parse stays null, which counts as a changed page below, so no answer
        // is sent.
        try {
            oldUrl = new URL((String) mUrl);
        } catch (MalformedURLException ignore) {
        }

        try {
            newUrl = new URL(referUrl);
        } catch (MalformedURLException ignore) {
        }

        // Only answer while the page still has the host and path of the request
        boolean sameUrl = false;

        // Query and fragment are not compared, so a page whose only change is its query string
        // still gets the answer.
        if (oldUrl != null && newUrl != null) {
            boolean hostEqual = TextUtils.equals(oldUrl.getHost(), newUrl.getHost());
            boolean pathEqual = TextUtils.equals(oldUrl.getPath(), newUrl.getPath());
            sameUrl = hostEqual && pathEqual;
        }

        if (!sameUrl) {
            Log.e("JsCall", String.format("ur changed, url: %s , current: %s", mUrl, referUrl));
            return;
        }

        webView.loadUrl(callStr);

    }

    @Override
    public void cancel(TaskResult task) {
        // Removes the call id from the registry's tasks while holding their lock, then cancels the
        // future without interrupting it if it is already running.
        TaskRegistry tasks = (TaskRegistry) mWebView;
        String callId = (String) mCallback;
        ScheduledFuture future = (ScheduledFuture) mUrl;
        synchronized (tasks.tasks) {
            tasks.tasks.remove(callId);
        }
        future.cancel(false);
    }

    @Override
    public Resource transcode(Resource resource, Options side) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return ((ResourceTranscoder) mCallback).transcode(BitmapResource.obtain(bitmap, (BitmapPool) mWebView), side);
        } else if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) mUrl).transcode(resource, side);
        }
        return null;
    }

}
