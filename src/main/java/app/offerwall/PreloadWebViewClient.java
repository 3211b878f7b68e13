/*
 * WebViewClient attached to a pooled WebView that is loading a link for preloading. When a page
 * finishes, it detaches both clients, empties the view's parent, disables JavaScript and destroys
 * the WebView. The view therefore serves one finished page load and is then torn down.
 */
package app.offerwall;

import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PreloadWebViewClient extends WebViewClient {
    public final WebViewPool manager;
    public final WebView webView;

    public PreloadWebViewClient(WebViewPool manager, WebView webView) {
        this.manager = manager;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Defers to the default, which lets the WebView load the new URL itself.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebView preloaded = webView;
        // 预加载完成后销毁该 WebView
        if (preloaded != null) {
            try {
                preloaded.setWebViewClient(null);
                preloaded.setWebChromeClient(null);
                ViewGroup parent = (ViewGroup) preloaded.getParent();
                if (parent != null) {
                    // removeAllViews clears every child of the parent, not only this WebView.
                    parent.removeAllViews();
                }

                WebSettings settings = preloaded.getSettings();
                settings.setJavaScriptEnabled(false);
                preloaded.destroy();

            } catch (Exception e ) {
                // Any failure during teardown is only printed.
                e.printStackTrace();
            }
        }
    }
}
