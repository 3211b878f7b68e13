/*
 * Idle handler that adds at most one new WebView to the pool's cache per idle pass, wrapped in a
 * MutableContextWrapper over the application. It stays registered because it returns true.
 */
package app.offerwall;

import android.content.MutableContextWrapper;
import android.os.MessageQueue;

public final class WebViewPrewarmer implements MessageQueue.IdleHandler {
	public final WebViewPool manager;

	public WebViewPrewarmer(WebViewPool m) {
		this.manager = m;
	}

	@Override
	public final boolean queueIdle() {
		// 空闲时补充缓存的 WebView，最多缓存 4 个
		if (this.manager.cachedWebViews.size() < 4) {
			WebViewPool pool = this.manager;
			pool.cachedWebViews.push(pool.createWebView(new MutableContextWrapper(this.manager.application)));
		}

		return true;
	}
}
