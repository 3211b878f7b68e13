/*
 * Shows a web page in an OfferWallWebView taken from WebViewPool, loading the URL passed in the
 * launching intent. The activity owns that view until onDestroy, which destroys it and pushes a
 * newly created WebView into the pool. In between, a picked file from request 101 goes back to the
 * view's pending file chooser callback, and Back walks the page history before closing.
 */
package com.fenreria.taptime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import app.offerwall.WebViewPool;

public class TaptimeWebActivity extends Activity {

    /**
     * The URL travels under the "exra.load_url" extra, the same key onCreate reads, so both must
     * change together.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, TaptimeWebActivity.class);
        intent.putExtra("exra.load_url", url);
        return intent;
    }

    public OfferWallWebView webView;

    @SuppressLint("JavascriptInterface")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taptime_web);
        String url = getIntent().getStringExtra("exra.load_url");
        webView = WebViewPool.INSTANCE.obtainWebView(this);
        webView.setupBridge(this);
        FrameLayout container = (FrameLayout) findViewById(R.id.taptime_container);
        // The two -1 values are MATCH_PARENT, so the view fills the container.
        container.addView(webView, -1, -1);
        // With a missing or empty URL the view is still attached but nothing loads.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webView != null) {
            if (requestCode == 101) {
                // A cancelled pick or missing data gives null, for example RESULT_CANCELED.
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                // Hand the picked file back to the pending web file chooser
                ValueCallback<Uri[]> callback = webView.fileChooserCallback;
                if (callback != null) {
                    callback.onReceiveValue(result != null ? new Uri[]{result} : null);
                    // Clearing the callback means a second result for 101 does nothing.
                    webView.fileChooserCallback = null;
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            // Put a fresh WebView into the pool for the next use
            WebViewPool webViewPool = WebViewPool.INSTANCE;
            if (webViewPool.application != null) {
                Log.d("XB_OFFWALL", "WebManager--prepareWebView");
                // A replacement is pushed only when the pool's application is set; the destroyed
                // view itself is never reused.
                webViewPool.cachedWebViews.push(webViewPool.createWebView(new MutableContextWrapper(webViewPool.application)));
            }
        }
    }
}
