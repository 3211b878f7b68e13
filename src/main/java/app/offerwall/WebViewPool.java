/*
 * Singleton pool of offer wall WebViews. A stack holds idle views, each wrapped in a
 * MutableContextWrapper so its context can be swapped when the view is reused. obtainWebView pops
 * a cached view and points it at the caller's context, or creates a new one. preloadUrl obtains a
 * view under the application context, loads the link, and attaches a PreloadWebViewClient that
 * destroys the view after the page finishes. preloadUrl does nothing until application is set.
 */
package app.offerwall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenreria.taptime.OfferWallWebView;

import java.util.ArrayList;
import java.util.Stack;

public enum WebViewPool {
	INSTANCE;

	public final Stack<OfferWallWebView> cachedWebViews = new Stack<OfferWallWebView>();
	public Application application;

	public OfferWallWebView obtainWebView(Context context) {
		if (!cachedWebViews.isEmpty()) {
			try {
				Log.d("XB_OFFWALL", "WebManager--getCacheWebView-size="+cachedWebViews.size());
				OfferWallWebView webView = cachedWebViews.pop();
				// The cast relies on pooled views being created over a MutableContextWrapper. Any
				// failure here falls through to creating a new view.
				MutableContextWrapper wrapper = (MutableContextWrapper) webView.getContext();
				wrapper.setBaseContext(context);
				// resumeTimers restarts timers for every WebView in the process, not just this
				// one.
				webView.resumeTimers();

				// The JS bridge is set up only for activity contexts, so views obtained with the
				// application get none.
				if (context instanceof Activity) {
					webView.setupBridge(context);
				}

				return webView;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		Log.d("XB_OFFWALL", "WebManager--createWebView");
		return createWebView(new MutableContextWrapper(context));
	}

	public void preloadUrl(String url) {
		ArrayList<String> urlList = new ArrayList<>();
		urlList.add(url);
		if (!urlList.isEmpty() && application != null) {
			for (String link : urlList) {
				if (TextUtils.isEmpty(link)) {
					continue;
				}
				WebView webView = obtainWebView(application);
				webView.loadUrl(link);
				webView.setWebViewClient(new PreloadWebViewClient(this, webView));
				Log.d("XB_OFFWALL", "WebManager--preLoadWeb-link="+link);
			}
		}
	}

	public OfferWallWebView createWebView(Context context) {
		OfferWallWebView webView = new OfferWallWebView(context);
		// Cached content is used even when stale; the network is used only when nothing is cached.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		return webView;
	}
}
