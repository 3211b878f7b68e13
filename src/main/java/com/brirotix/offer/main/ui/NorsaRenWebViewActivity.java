/*
 * Shows a web page in a WebView under a title bar, gives the page a JavaScript bridge to native
 * features, and can run a countdown reward timer and track reading time for a task. startPage
 * packs the URL, the title and three parameter strings into the launch Intent. onCreate parses
 * them through IntentParams before super.onCreate, configures the WebView, sets up the timer and
 * loads the URL. Page callbacks and bridge calls post numbered messages to WebHandler, which
 * applies UI changes and drops them once onDestroy has set destroyed. The pause, resume and
 * destroy callbacks drive the timer and the reading tracker, and onDestroy queues an offer-show
 * event with the elapsed seconds.
 */
package com.brirotix.offer.main.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppHelpers;

import com.norsaren.promote.R;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.brirotix.offer.base.base.BaseTitleActivity;
import com.brirotix.offer.main.widget.TimerView;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.OfferEventTracker;
import app.ad.TaskReporter;
import app.codec.LanguageCodec;
import app.config.SessionConfig;
import app.context.AppContext;
import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.events.DeviceIdUtils;
import app.events.DeviceUtils;
import app.events.EventBus;
import app.info.DeviceInfo;
import app.listener.SendDetailRunnable;
import app.listener.WebTouchListener;
import app.memory.TimedEntry;
import app.model4.ActionInfo;
import app.model4.AppConfig;
import app.model4.ShareInfo;
import app.model5.IntDataHolder;
import app.mvp.ResultBox;
import app.mvp.Target;
import app.mvp.ValueHolder;
import app.network.NetworkUtils;
import app.presenter.Presenter;
import app.request.impl.ResourceRequest;
import app.signin.TaskResultHandler;
import app.task.timer.NavigationHelper;
import app.task.timer.TimerTickListener;
import app.task.timer.TimerViewController;
import app.util.ToastUtils;

/**
 * Earn Daily WebView Activity
 * Displays web pages with a JavaScript bridge and an optional task timer
 */
public class NorsaRenWebViewActivity extends BaseTitleActivity {

    /**
     * Set to null in onDestroy after destroy(), so code that runs later has to check it, as
     * loadUrl does.
     */
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Set after super.onDestroy; WebHandler ignores every message once it is true, so delayed
     * posts such as the 400 ms load-complete message do nothing after teardown.
     */
    public boolean destroyed;
    public WebHandler uiHandler;
    /**
     * onCreate overwrites it with the "web_url" extra; loadUrl stores the URL before device
     * parameters are appended, and PageClient compares hosts against it.
     */
    public String pageUrl = "";
    /**
     * Filled from the "title" extra or by the bridge's setTitle; the page's own title is used only
     * while this is still empty.
     */
    public String pageTitle = "";
    /**
     * True after the page calls showTitle(0); it keeps the progress bar hidden when a new load
     * starts.
     */
    public boolean titleHidden;

    /**
     * Set by onReceivedError and not cleared anywhere in this class, so after one error every
     * later onPageFinished takes the error branch.
     */
    public boolean loadError;
    /**
     * Created only when the "data" extra is a plain positive number; it is reported at most once,
     * in onDestroy.
     */
    public OfferEventTracker.PendingEvent offerRecord = null;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Here stopped == true is what enables the timer: onCreate sets it when show_time_view is 1 or
     * when no task JSON supplied a value at all.
     */
    public final TimerViewController timerState = new TimerViewController();
    /**
     * spentCount carries the task id and isResumed whether online time is reported; onResume
     * stamps startTime, and onPause and onDestroy call flush.
     */
    public final TaskReporter.DurationTimer readingTracker = new TaskReporter.DurationTimer();
    
    /**
     * Start web view activity
     * @param url Target URL
     * @param title Page title
     * @param intentParameters Intent extra data
     * @param extInfo Additional data
     * @param extInfoLocal Additional local data
     */
    public static void startPage(String url, String title, String intentParameters, String extInfo, String extInfoLocal) {
        // AppContext.context is a static application context; without one the call silently does
        // nothing.
        Context context = AppContext.context;
        if (context == null) return;

        Intent intent = new Intent(context, NorsaRenWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        // Every key is always written and null or empty values become "", so IntentParams finds
        // each key and relies on its emptiness checks.
        bundle.putString("title", TextUtils.isEmpty(title) ? "" : title);
        bundle.putString("data", TextUtils.isEmpty(intentParameters) ? "" : intentParameters);
        bundle.putString("ext_info", TextUtils.isEmpty(extInfo) ? "" : extInfo);
        bundle.putString("ext_info_local", TextUtils.isEmpty(extInfoLocal) ? "" : extInfoLocal);
        intent.putExtras(bundle);
        // Needed because the launch uses the application context rather than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // Back walks the page history first and closes the screen only when there is none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Extras are parsed before super.onCreate, so the timer flag and the tracker fields are
        // already set when the views are built below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageUrl = bundle.getString("web_url");
            if (bundle.containsKey("title")) {
                pageTitle = bundle.getString("title");
            }

            IntentParams params = new IntentParams(bundle);
            if (params.offerId > 0) {
                offerRecord = new OfferEventTracker.PendingEvent(params.offerId);
            }
            // Example: show_time_view 1 gives true and enables the timer; 0 gives false and leaves
            // it off; no task JSON leaves null, which also enables it.
            if (params.showTimeEnabled != null) {
                if (params.showTimeEnabled) {
                    timerState.stopped = true;
                }
            } else {
                timerState.stopped = true;
            }

            readingTracker.spentCount = params.taskId;
            readingTracker.isResumed = params.reportEnabled;
        }

        super.onCreate(savedInstanceState);

        // Placeholder text until ChromeClient.onReceivedTitle or the bridge sets a real title.
        setTitle(R.string.earn_daily_base_loading);
        if (titleBar.backIcon != null) {
            titleBar.backIcon.setVisibility(View.VISIBLE);
        }

        // Created before the first load because loadUrl posts message 1 and the page callbacks
        // post messages 0 and 2 to it.
        uiHandler = new WebHandler(this);
        progressBar = findViewById(R.id.earn_daily_progress);

        webView = findViewById(R.id.earn_daily_view_webview);

        // Add JavaScript interface
        webView.addJavascriptInterface(new JsBridge(), "AndroidJS");
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new PageClient());

        webView.setHorizontalScrollBarEnabled(false);

        // Enable WebView debugging in debuggable builds only
        WebView.setWebContentsDebuggingEnabled(AppHelpers.isDebuggable(this));

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pins text scaling at 100% so the system font-size setting does not change the page
        // layout.
        webSettings.setTextZoom(100);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Add custom UA suffix
        String userAgent = webSettings.getUserAgentString();
        // Appends the version code and SessionConfig.defaultValue, separated by slashes, to the
        // default agent; getDeviceInfo reports the same value under "chl".
        userAgent += "|NorsaRen/1/" + DeviceUtils.getVersionCode(this) + "/" + SessionConfig.defaultValue;
        webSettings.setUserAgentString(userAgent);

        String cacheDir = getCacheDir().getAbsolutePath();
        // The path set here is replaced inside the try below; each failure in these storage
        // settings is printed and ignored so the page still loads.
        webSettings.setAppCachePath(cacheDir);

        try {
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCachePath(getDir("cache", MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            webSettings.setDatabaseEnabled(true);
            webSettings.setDatabasePath(getDir("database", MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        boolean hasNetwork = NetworkUtils.isNetworkAvailable();
        // With no network, cached content is preferred over a failing fetch.
        if (!hasNetwork) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        // Disable safe browsing for Android O and above
        if (sdkVersion >= Build.VERSION_CODES.O) {
            try {
                webSettings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        webView.setOnTouchListener(new WebTouchListener(this));

        // Show the reward timer only when it is enabled and the config gives a positive duration
        TimerView timerView = findViewById(R.id.earn_daily_timer_view);
        AppConfig appConfig;
        int timerSeconds;
        // Example: timer enabled and a cycle time of 30 gives 30 s; a negative cycle time is
        // clamped to 0, and 0 hides the view.
        if (timerState.stopped && (appConfig = SessionConfig.accountInfo) != null) {
            timerSeconds = Math.max(appConfig.getCycleTime(), 0);
        } else {
            timerSeconds = 0;
        }
        if (timerSeconds <= 0) {
            timerView.setVisibility(View.GONE);
        } else {
            timerState.timerView = timerView;
            // timerState is the handler's callback; onResume schedules message 0 on it 15 s later
            // and onPause and onDestroy cancel it.
            timerState.handler = new Handler(Looper.getMainLooper(), timerState);
            // Subscribes timerState to the reward-result bus event; onDestroy unregisters it.
            EventBus.register(timerState, "BUS_TIMER_REWARD_RES");
            timerState.timerView.setVisibility(View.VISIBLE);
            // Converts to milliseconds, for example 30 s becomes 30000.
            timerState.timerView.setAllTime(timerSeconds * 1000L);
            timerState.timerView.setTipsTextShowTime(2000);
            timerState.timerView.setInnerCircleColorRes(R.color.earn_daily_base_view_white);
            timerState.timerView.setRingColorRes(R.color.earn_daily_base_view_gray3);
            TimerView innerView = timerState.timerView;
            innerView.setInnerImg(BitmapFactory.decodeResource(innerView.getContext().getResources(),
                    R.drawable.earn_daily_gif_coins));
            timerState.timerView.setInnerGif(R.drawable.earn_daily_gif_coins);
            timerState.timerView.setOnTimingListener(new TimerTickListener(timerState));
        }

        // Goes through loadUrl so device parameters are appended when the URL matches one of the
        // known hosts.
        loadUrl(pageUrl);
    }

    @Override
    public final void onResult(ResultBox result) {
    }

    @Override
    public final int getContentLayoutId() {
        // The layout must contain the progress bar, WebView and timer view ids looked up in
        // onCreate.
        return R.layout.earn_daily_base_activity_app_web;
    }

    @Override
    public final void onDestroy() {
        // Release the timer view and its GIF resources
        if (timerState.stopped) {
            TimerView timerView = timerState.timerView;
            if (timerView != null) {
                timerView.elapsedTime = 0L;
                timerView.startTime = -1L;
                timerView.finishNotified = false;
                timerView.showText = false;
                timerView.tipsDone = false;
                timerView.scroller.forceFinished(true);
                if (timerView.gifLoader != null) {
                    timerView.gifLoader = null;
                }
                TimedEntry timedEntry = timerView.gifEntry;
                if (timedEntry != null) {
                    // Hands the decoder's frame buffers back to the pools it took them from.
                    timedEntry.entry.clear();
                    timerView.gifEntry = null;
                }
                // Cancels the pending 15 s message so the callback is not reached after the screen
                // is gone.
                timerState.handler.removeMessages(0);
                EventBus.registry.unregister(timerState);
            }
        }

        super.onDestroy();
        // Set before the WebView is destroyed so messages already queued are dropped instead of
        // touching released views.
        destroyed = true;
        if (webView != null) {
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }

        // The reported guard keeps the event to a single enqueue; the duration is truncated to
        // whole seconds, for example 95400 ms becomes 95.
        if (offerRecord != null && !offerRecord.reported) {
            offerRecord.reported = true;
            int duration = (int) ((System.currentTimeMillis() - offerRecord.timestamp) / 1000L);
            OfferEventTracker.enqueue("offer_show", new int[]{offerRecord.taskId}, duration);
        }

        readingTracker.flush();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (timerState.stopped) {
            TimerView timerView = timerState.timerView;
            if (timerView != null) {
                // Pauses the countdown and cancels the scheduled 15 s message while the screen is
                // hidden.
                timerView.pause();
                timerState.handler.removeMessages(0);
            }
        }
        readingTracker.flush();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Let the page reload itself when it comes back to the foreground
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:backReload()";
        uiHandler.sendMessage(message);
        if (timerState.stopped) {
            TimerView timerView = timerState.timerView;
            if (timerView != null) {
                // Restarts the countdown only if it is not already running, then reschedules the
                // 15 s message from now.
                if (!timerView.isRunning()) {
                    timerView.start();
                }
                timerState.handler.removeMessages(0);
                timerState.handler.sendEmptyMessageDelayed(0, 15000L);
            }
        }
        // Starts timing only when reporting is on and no start time is recorded yet, so repeated
        // resumes keep the first start.
        if (readingTracker.startTime <= 0L && readingTracker.isResumed) {
            readingTracker.startTime = System.currentTimeMillis();
        }
    }

    public final void loadUrl(String url) {
        // Empty URLs are ignored, and so is every call after onDestroy has cleared webView.
        if (TextUtils.isEmpty(url)) return;

        if (webView != null) {
            pageUrl = url;
            // Case-insensitive match against two fixed hosts; only those pages receive the device
            // parameters in the query string.
            if (pageUrl.toLowerCase().contains("api.offers.example".toLowerCase()) || pageUrl.toLowerCase().contains("203.0.113.7:7901".toLowerCase())) {
                StringBuilder sb = new StringBuilder();
                sb.append(pageUrl);
                Map<String, Object> deviceInfo = DeviceInfo.getDeviceInfo();
                if (deviceInfo.size() > 0) {
                    StringBuilder queryParams = new StringBuilder();
                    queryParams.append(pageUrl.contains("?") ? "&" : "?");
                    for (String key : deviceInfo.keySet()) {
                        queryParams.append(key).append("=").append(deviceInfo.get(key)).append("&");
                    }
                    queryParams.deleteCharAt(queryParams.length() - 1);
                    sb.append(queryParams.toString());
                }

                url = sb.toString();
            }

            // Message 1 shows the progress bar before the load starts, unless the page has hidden
            // the title.
            uiHandler.sendEmptyMessage(1);
            webView.loadUrl(url);
        }
    }

    @Override
    public final Presenter createPresenter() {
        // The presenter's loader and listener requests are both null, so it issues no requests of
        // its own.
        return new ActivityPresenter(this);
    }

    public static final class ActivityPresenter extends ResourceRequest {

        @Override
        public final BroadcastPresenter<?> createLoaderRequest() {
            return null;
        }

        @Override
        public final WeakListenerHolder createListenerRequest() {
            return null;
        }

        public ActivityPresenter(Target target) {
            super(target);
        }
    }

    public static final class WebHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding on to a finished activity.
         */
        public WeakReference<NorsaRenWebViewActivity> activityRef;

        public WebHandler(NorsaRenWebViewActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            // Get activity instance
            NorsaRenWebViewActivity activity = this.activityRef.get();
            if (activity == null || activity.destroyed) return;

            // Handle different messages based on message.what
            if (message.what == 4) {
                // arg1 0 hides both the progress bar and the title bar; any other value only shows
                // the title bar.
                if (message.arg1 == 0) { // Hide title
                    activity.progressBar.setVisibility(View.GONE);
                    activity.titleBar.titleLayout.setVisibility(View.GONE);
                } else { // Show title
                    activity.titleBar.titleLayout.setVisibility(View.VISIBLE);
                }
            } else if (message.what == 0) { // Page load complete
                activity.progressBar.setVisibility(View.GONE);
                // Turns automatic image loading back on in case something turned it off during the
                // load.
                if (activity.webView != null && !activity.webView.getSettings().getLoadsImagesAutomatically()) {
                    activity.webView.getSettings().setLoadsImagesAutomatically(true);
                }
            } else if (message.what == 1) { // Page starts loading
                if (!activity.titleHidden) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                }
            } else if (message.what == 2) { // Page load error
                activity.progressBar.setVisibility(View.GONE);
            } else if (message.what == 3) { // Load the given (JavaScript) url
                // obj must be a String; onResume uses this to run a JavaScript call.
                activity.webView.loadUrl((String) message.obj);
            }
        }
    }


    public final class PageClient extends WebViewClient {
        public PageClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning false lets the WebView handle the request itself; every branch below
            // returns true, so the WebView does not load those URLs directly.
            if (TextUtils.isEmpty(url)) {
                return false;
            } else if (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https")) {
                // Only the page's own site stays here with the JS bridge; another site opens in the browser.
                String host = Uri.parse(url).getHost();
                if (host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost())) {
                    NorsaRenWebViewActivity.this.loadUrl(url);
                } else {
                    DeviceUtils.openUrl(NorsaRenWebViewActivity.this, url);
                }
                return true;
            } else if (!url.startsWith("alipays:") && !url.startsWith("alipay")) {
                try {
                    NorsaRenWebViewActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            } else {
                try {
                    NorsaRenWebViewActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // On success the progress bar is hidden 400 ms later through message 0; a missing URL
            // or an earlier error hides it at once through message 2.
            if (!NorsaRenWebViewActivity.this.loadError && url != null && !TextUtils.isEmpty(url)) {
                NorsaRenWebViewActivity.this.uiHandler.sendEmptyMessageDelayed(0, 400L);
            } else {
                NorsaRenWebViewActivity.this.uiHandler.sendEmptyMessage(2);
            }
        }

        @Override
        public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            // Only records the failure; onPageFinished reads the flag to choose message 2.
            NorsaRenWebViewActivity.this.loadError = true;
        }
    }

    public final class ChromeClient extends WebChromeClient {
        public ChromeClient() {
        }

        @Override
        public final void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the requested size, for example 10 MB when 5 MB is required.
            quotaUpdater.updateQuota(requiredStorage * 2L);
        }

        @Override
        public final void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            // Progress runs from 0 to 100 and is applied directly to the bar.
            NorsaRenWebViewActivity.this.progressBar.setProgress(progress);
        }

        @Override
        public final void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // A page title fills pageTitle only while it is empty, yet the bar is refreshed with
            // pageTitle on every call.
            if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(NorsaRenWebViewActivity.this.pageTitle)) {
                NorsaRenWebViewActivity.this.pageTitle = title;
            }

            NorsaRenWebViewActivity.this.setTitleText(NorsaRenWebViewActivity.this.pageTitle);
        }
    }

    /**
     * Page scripts call these methods on a WebView background thread, so the methods that change
     * views hop to the UI thread through runOnUiThread or uiHandler.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void openBrowser(String url) {
            DeviceUtils.openUrl(AppContext.context, url);
        }

        @JavascriptInterface
        public void showToast(String content) {
            ToastUtils.show(content);
        }

        @JavascriptInterface
        public void finish() {
            NorsaRenWebViewActivity.this.finish();
        }

        @JavascriptInterface
        public void copyText(String content) {
            ((ClipboardManager) AppContext.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", content));
        }

        @JavascriptInterface
        public int getNetType() {
            String netType = NetworkUtils.getNetworkType();
            // "unknown_no_permission" becomes "unknown", which like any unlisted value returns 0.
            // The mapping is wifi 1, 2G 2, 3G 3, 4G 4, and 0 for everything else, empty included.
            if ("unknown_no_permission".equals(NetworkUtils.getNetworkType()))
                netType = "unknown";

            if (TextUtils.isEmpty(netType))
                return 0;

            if ("wifi".equals(netType))
                return 1;
            if ("2G".equals(netType))
                return 2;
            if ("3G".equals(netType))
                return 3;
            if ("4G".equals(netType))
                return 4;

            return 0;
        }

        @JavascriptInterface
        public void setScreenMode(int mode) {
            // Mode 1 gives sensor landscape, 2 follows the sensor in any direction, and any other
            // value locks portrait.
            NorsaRenWebViewActivity.this.setRequestedOrientation(mode == 1 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE :
                    mode == 2 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        }

        @JavascriptInterface
        public void setTitle(final String title) {
            // pageTitle is set at once so a later onReceivedTitle does not replace it; only the
            // title bar update waits for the UI thread.
            final NorsaRenWebViewActivity self = NorsaRenWebViewActivity.this;
            self.pageTitle = title;
            // Bridge calls come on a background thread; views are only touched on the UI thread.
            self.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    self.setTitleText(title);
                }
            });
        }

        @JavascriptInterface
        public void showTitle(int visibility) {
            // Only 0 hides the title; the handler applies the view changes on the main thread.
            NorsaRenWebViewActivity.this.titleHidden = visibility == 0;
            Message message = new Message();
            message.what = 4;
            message.arg1 = visibility;
            NorsaRenWebViewActivity.this.uiHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void jumpToNativePage(String earnDailyv2Parameters) {
            // The JSON is parsed into an ActionInfo and handed to NavigationHelper; malformed JSON
            // is printed and ignored.
            if (!TextUtils.isEmpty(earnDailyv2Parameters)) {
                try {
                    ActionInfo activityInfo2 = (new Gson()).fromJson(earnDailyv2Parameters, ActionInfo.class);
                    NavigationHelper.handleEvent(activityInfo2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @JavascriptInterface
        public void openApp(String packageName) {
            DeviceUtils.launchApp(NorsaRenWebViewActivity.this, packageName);
        }

        @JavascriptInterface
        public String getRawGaid() {
            // Returns SessionConfig.countryCode as stored.
            return SessionConfig.countryCode;
        }

        @JavascriptInterface
        public void openUrl(String url) {
            // Opens a new screen with empty parameters; with no task JSON showTimeEnabled stays
            // null, so the reward timer appears there whenever the configured cycle time is
            // positive.
            startPage(url, "", "", "", "");
        }

        @JavascriptInterface
        public void openQQChat(String content) {
            if (!TextUtils.isEmpty(content) && content.startsWith("http://")) {
                DeviceUtils.openQqChat(AppContext.context, "", content);
            } else {
                DeviceUtils.openQqChat(AppContext.context, content, "");
            }

        }

        @JavascriptInterface
        public void joinQQGroup(String groupNum, String extParameters) {
            Context context = AppContext.context;
            Intent intent = new Intent();
            // The group number is appended to a fixed deep-link URI; if no app handles it, the
            // exception is printed.
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + groupNum));

            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public String getCommonParam() {
            String result = "";

            try {
                // Serializes the same device map that loadUrl appends to URLs; on failure the page
                // receives "".
                result = (new JSONObject(DeviceInfo.getDeviceInfo())).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @JavascriptInterface
        public void callPhone(String phoneNumber) {
            try {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // DIAL only opens the dialer with the number filled in, without placing the
                    // call; an empty number does nothing.
                    NorsaRenWebViewActivity.this.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getAppLanguage() {
            String language;
            try {
                // Normalizes the configured language through a tag round trip; any failure falls
                // back to US English's language code, "en".
                language = Locale.forLanguageTag(SessionConfig.getLanguage().getLanguage()).getLanguage();
            } catch (Exception e) {
                e.printStackTrace();
                language = Locale.US.getLanguage();
            }

            return language;
        }

        @JavascriptInterface
        public void share(String paramInfo) {
            NorsaRenWebViewActivity self = NorsaRenWebViewActivity.this;

            ShareInfo shareInfo;
            try {
                Gson gson = new Gson();
                // Malformed JSON falls back to an empty ShareInfo instead of aborting the share.
                shareInfo = gson.fromJson(paramInfo, ShareInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
                shareInfo = new ShareInfo();
            }

            try {
                // Posts the share UI only while the activity is alive, because a page call can
                // arrive during teardown.
                if (!self.isFinishing() && !self.isDestroyed()) {
                    self.runOnUiThread(new SendDetailRunnable(self, shareInfo));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        
        @JavascriptInterface
        public void goBack() {
            final NorsaRenWebViewActivity self = NorsaRenWebViewActivity.this;
            // WebView methods must be called on the UI thread.
            self.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checks the history on the UI thread, so a page with no history stays put
                    // instead of closing.
                    if (self.webView.canGoBack()) {
                        self.webView.goBack();
                    }
                }
            });
        }

        @JavascriptInterface
        public String getDeviceInfo() {
            String deviceInfo = "";
            try {
                JSONObject json = new JSONObject();
                json.put("platform", 1);
                json.put("mid", DeviceUtils.getDeviceFingerprint(AppContext.context));
                json.put("imei", DeviceIdUtils.getUniqueId(AppContext.context));
                json.put("mac", DeviceUtils.getMacAddress());
                json.put("model", DeviceIdUtils.getDeviceModel());
                json.put("osvc", Build.VERSION.SDK_INT);
                String si = Build.VERSION.RELEASE;
                // Keeps only letters, digits, underscores, spaces and dots, then turns spaces into
                // underscores; for example "13 Beta!" becomes "13_Beta".
                json.put("osvn", !TextUtils.isEmpty(si) ? si.replaceAll("[^A-Za-z_0-9 .]", "").replaceAll(" ", "_") : "");
                int[] is = DeviceUtils.getScreenSize(AppContext.context);
                // Joins the first two entries of the screen size array with an underscore, for
                // example "1080_2400".
                json.put("dm", is[0] + "_" + is[1]);
                json.put("vc", DeviceUtils.getVersionCode(AppContext.context));
                json.put("vn", DeviceUtils.getVersionName(AppContext.context));
                json.put("chl", SessionConfig.defaultValue);
                deviceInfo = json.toString();
            } catch (JSONException e) {
                // Any JSON failure returns "" instead of partial data.
                e.printStackTrace();
            }

            return deviceInfo;
        }

    }

    public static final class IntentParams {
        public int taskId;
        public boolean reportEnabled = false;
        public Boolean showTimeEnabled = null;

        public int offerId;

        public IntentParams(Bundle bundle) {
            // "data" holds either task JSON (it starts with "{") or a plain offer id; for example
            // "123" gives offerId 123, while "abc" throws, is printed, and leaves offerId at 0.
            if (bundle.containsKey("data")) {
                String string = bundle.getString("data");
                if (!TextUtils.isEmpty(string)) {
                    try {
                        if (string.startsWith("{")) {
                            parseTaskJson(string);
                        } else {
                            offerId = Integer.parseInt(string);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (bundle.containsKey("ext_info")) {
                TextUtils.isEmpty(bundle.getString("ext_info"));
            }

            // Parsed after "data", so its task values overwrite any that the data JSON set.
            if (bundle.containsKey("ext_info_local")) {
                String string = bundle.getString("ext_info_local");
                if (!TextUtils.isEmpty(string)) {
                    parseTaskJson(string);
                }
            }
        }

        public final void parseTaskJson(String json) {
            // A null decode result, for example from unparsable JSON, leaves every field
            // unchanged.
            TaskParam taskParam = LanguageCodec.decode(json, TaskParam.class);
            if (taskParam == null) return;

            taskId = taskParam.taskId;
            reportEnabled = taskParam.reportOnlineTime == 1;

            // Only exactly 1 yields true; any other number yields false, which keeps the timer
            // off.
            showTimeEnabled = taskParam.showTimeView == 1;

            // With a positive task id and reporting enabled, the id is wrapped in a holder and
            // passed to TaskResultHandler as soon as it is parsed.
            if (taskId > 0 && reportEnabled) {
                ValueHolder holder = new IntDataHolder.IntValueHolder();
                holder.value = taskId;
                new TaskResultHandler().onResult(holder);
            }
        }
    }

    public static final class TaskParam implements Parcelable {
        /**
         * The JSON keys are snake_case; a missing key leaves its field at 0.
         */
        @SerializedName("task_id")
        public int taskId;
        @SerializedName("report_online_time")
        public int reportOnlineTime;
        @SerializedName("show_time_view")
        public int showTimeView;

        public TaskParam() {
        }

        public TaskParam(Parcel in) {
            // The read order must match writeToParcel: taskId, reportOnlineTime, showTimeView.
            taskId = in.readInt();
            reportOnlineTime = in.readInt();
            showTimeView = in.readInt();
        }

        public static final Creator<TaskParam> CREATOR = new Creator<TaskParam>() {
            @Override
            public TaskParam createFromParcel(Parcel in) {
                return new TaskParam(in);
            }

            @Override
            public TaskParam[] newArray(int size) {
                return new TaskParam[size];
            }
        };

        @Override
        public int describeContents() {
            // No file descriptors are written, so the flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(taskId);
            dest.writeInt(reportOnlineTime);
            dest.writeInt(showTimeView);
        }
    }
}
