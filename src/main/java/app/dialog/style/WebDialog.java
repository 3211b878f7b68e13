/*
 * Dialog that shows a WebView. It either loads url as an address or wraps it with HtmlWrapper and
 * loads the result as inline HTML. initViews, called from BaseDialog.onCreate, takes the WebView
 * and ProgressBar from the subclass, configures scripting, storage and cache mode, then starts the
 * load and installs PageClient and ChromeClient, which drive the progress bar. onStop destroys the
 * WebView and clears the field.
 */
package app.dialog.style;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.context.AppContext;
import app.offerwall.HtmlWrapper;

import app.network.NetworkUtils;

public abstract class WebDialog extends BaseDialog {

    public WebView webView;

    public ProgressBar progressBar;

    /**
     * Holds either an address or page content, depending on isRemoteUrl.
     */
    public final String url;

    public final boolean isRemoteUrl;

    public final boolean cacheDefault;

    public WebDialog(Activity ac, String url, boolean isRemoteUrl) {
        // super(ac) builds the config and content view and sizes the window before url and
        // isRemoteUrl are assigned. Both are read only later, in initViews.
        super(ac);
        this.url = url;
        this.isRemoteUrl = isRemoteUrl;
        this.cacheDefault = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Child views are removed and loading is stopped before destroy. Setting the field to null
        // lets a later onStop skip this block.
        if (webView != null) {
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 创建 WebView容器对象
     */
    public abstract WebView createWebView();

    /**
     * 创建 进度条对象
     */
    public abstract ProgressBar createProgressBar();

    public boolean errorOccurred;

    @Override
    public void initViews(Bundle savedInstanceState) {
        webView = createWebView();
        progressBar = createProgressBar();

        // createWebView must return a non-null WebView, because its settings are read immediately.
        WebSettings set = webView.getSettings();
        set.setJavaScriptEnabled(true);
        //! 网页内容 字符集
        set.setDefaultTextEncodingName("utf-8");

        // Remote pages get a wide viewport and are zoomed out to fit the screen width. Inline HTML
        // keeps the default layout.
        if (isRemoteUrl) {
            //利用缩放
            set.setUseWideViewPort(true);
            //缩放至屏幕大小
            set.setLoadWithOverviewMode(true);
        }

        //! 设置AppCache存储文件的存储路径
        set.setAppCachePath(AppContext.context.getCacheDir().getAbsolutePath());

        //! 许可使用 App Cache
        try {
            // A failure here is printed and skipped, so the remaining settings are still applied.
            set.setAppCacheEnabled(true);
            set.setAppCachePath(AppContext.context.getDir("cache", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) { e.printStackTrace(); }

        //! 允许使用 DOM存储API机制
        set.setDomStorageEnabled(true);
        //! 允许 WebView使用 Web数据库
        set.setDatabaseEnabled(true);

        /**
         * WebView缓存策略：有网络时使用默认策略，否则优先使用缓存。
         */
        if (cacheDefault) {

            //若优先使用缓存
            set.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        } else {

            // Network availability is checked once, at setup. Online, the normal cache rules
            // apply. Offline, cached resources are used even when expired, with the network as
            // fallback.
            if (NetworkUtils.isNetworkAvailable()) { //若有联网
                set.setCacheMode(WebSettings.LOAD_DEFAULT);
            } else { //若无联网
                set.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
        }

        //! 是否开启安全浏览功能
        if (Build.VERSION.SDK_INT >= 26) {
            try { set.setSafeBrowsingEnabled(false); }
            catch (Exception e) { e.printStackTrace(); }
        }

        //! 隐藏水平滚动条
        webView.setHorizontalScrollBarEnabled(false);

        if (isRemoteUrl) {
            //! 请求 网络
            webView.loadUrl(url);
        } else {
            //! 请求 静态数据
            webView.loadData(HtmlWrapper.wrap(url), "text/html", "utf-8");
        }

        webView.setWebChromeClient(new ChromeClient());

        webView.setWebViewClient(new PageClient());
    }

    public final class PageClient extends WebViewClient {

        /**
         * Returning false lets this WebView load every navigated link itself rather than handing
         * it elsewhere.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // 加载错误的话，进行隐藏 进度条
            if (errorOccurred || TextUtils.isEmpty(url)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                return;
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // errorOccurred is never reset here, so after any reported error every later
            // onPageFinished takes the error path.
            errorOccurred = true;
        }

    }

    public final class ChromeClient extends WebChromeClient {

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100 and is passed unchanged.
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public final void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public final void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants double the required size. For example, a request needing 5 MB gets a 10 MB
            // quota.
            quotaUpdater.updateQuota(requiredStorage * 2);
        }

    }

}
