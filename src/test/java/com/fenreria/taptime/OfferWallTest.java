/*
 * Exercises the offer wall against an OfferWallServer on a local port. It covers TaptimeManager
 * opening the wall, FenreriaTaptimeManger's init being refused, the web activity's JavaScript
 * bridge answering a call taken from the served page, and OfferWallWebView sending apk and store
 * links to outside activities. setUp points the manager at the server and clears its static
 * instance before each test. The result array holds the last init callback code.
 */
package com.fenreria.taptime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.fenreria.taptime.callback.InitCallback;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ad.TaptimeManager;
import app.config.SessionConfig;
import app.context.AppContext;
import app.model4.UserInfo;
import offerwallserver.OfferWallServer;

/** The offer wall: init against the wall's server stand-in, showTaptime, and the page's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {

    private OfferWallServer server;
    /**
     * Integer.MIN_VALUE means no callback has arrived yet, and init polls until the value changes.
     * An array lets the anonymous callback write to it.
     */
    private final int[] result = {Integer.MIN_VALUE};

    @Before
    public void setUp() throws Exception {
        server = new OfferWallServer(0).start();
        // Each run gets a different port, because the server was started on port 0.
        FenreriaTaptimeManger.serverUrl = server.baseUrl();
        // Clearing the static instance keeps a manager set up by an earlier test from carrying
        // over.
        FenreriaTaptimeManger.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Calls init with the given secret and waits up to 200 steps of 25 ms (5 s) for either
     * callback, idling the main looper each step so callbacks posted there can run. It returns 0
     * on success, the failure code on failure, or Integer.MIN_VALUE if neither callback came.
     */
    private int init(String appSecret) throws InterruptedException {
        FenreriaTaptimeManger.getInstance().setCustomCountry("id");
        FenreriaTaptimeManger.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_KEY", appSecret, "7",
                new InitCallback() {
                    @Override
                    public void initSuccess() {
                        result[0] = 0;
                    }

                    @Override
                    public void initFailure(int code, String message) {
                        result[0] = code;
                    }
                });
        for (int i = 0; i < 200 && result[0] == Integer.MIN_VALUE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void theOfferWallTabInitsTheWallAndOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        SessionConfig.baseInfo = new Gson().fromJson("{\"userid\":7,\"country\":\"ID\"}", UserInfo.class);
        // Resets the static flag so that a value left by an earlier test cannot change this run.
        TaptimeManager.initializing = false;
        // The return value is checked at once, before any background work has run. The wall
        // activity starts later, hence the polling below.
        assertEquals(-10001, TaptimeManager.showAd(3));
        Intent started = null;
        // Waits up to 200 steps of 25 ms (5 s), idling the main looper each time, until an
        // activity start is recorded.
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(TaptimeWebActivity.class.getName(), started.getComponent().getClassName());
        // The placement 3 given to showAd becomes the location parameter of the URL carried in the
        // extra.
        assertEquals(server.baseUrl() + "/wall?location=3", started.getStringExtra("exra.load_url"));
        FenreriaTaptimeManger manager = FenreriaTaptimeManger.getInstance();
        assertTrue(manager.isInitialized());
        assertEquals("global,id", manager.fenreriaWids);
        assertEquals("YOUR_APP_KEY", manager.appKey);
    }

    @Test
    public void aRejectedConfigRequestFailsInitWithMinus9() throws Exception {
        // An empty secret gets the config request refused, so init reports -9, and showTaptime
        // afterwards returns the same code.
        assertEquals(-9, init(""));
        assertEquals(-9, FenreriaTaptimeManger.getInstance().showTaptime(RuntimeEnvironment.getApplication(), 3));
    }

    @Test
    public void theWallPagesJsCallReachesTheBridgesToastHandler() throws Exception {
        String url = server.baseUrl() + "/wall?location=3";
        TaptimeWebActivity activity = Robolectric.buildActivity(TaptimeWebActivity.class,
                TaptimeWebActivity.createIntent(RuntimeEnvironment.getApplication(), url)).setup().get();
        WebView webView = activity.webView;
        // On setup, the activity loads the URL from its intent straight into the WebView.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // The page's own call into the bridge, as its script makes it.
        String page;
        // Robolectric's WebView runs no script, so the page is fetched over HTTP here and its
        // bridge call is replayed by hand.
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole stream as one token.
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Group 1 is the text inside JSON.stringify(...). The lazy .*? ends the match at the first
        // "));", and that text is handed to the bridge unchanged.
        Matcher call = Pattern.compile("XbOffWallJsBridge\\.jsbridge\\(JSON\\.stringify\\((.*?)\\)\\);").matcher(page);
        assertTrue(call.find());
        Object bridge = shadowOf(webView).getJavascriptInterface("XbOffWallJsBridge");
        assertNotNull(bridge);
        Method jsbridge = bridge.getClass().getMethod("jsbridge", String.class);
        // setAccessible lets invoke reach the method even when the bridge's own class is not
        // public.
        jsbridge.setAccessible(true);
        jsbridge.invoke(bridge, call.group(1));
        // The toast and the reply are checked only after idling the main looper, which runs
        // whatever the bridge posted there.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Offer wall at placement 3", ShadowToast.getTextOfLatestToast());
        // The bridge replies by loading a javascript: URL that calls onBridgeResponse with JSON
        // whose ret is 0.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:onBridgeResponse('{\"ret\":0"));
    }

    @Test
    public void apkLinksOpenInACustomTabAndStoreLinksInTheStore() {
        Application app = RuntimeEnvironment.getApplication();
        TaptimeWebActivity activity = Robolectric.buildActivity(TaptimeWebActivity.class,
                TaptimeWebActivity.createIntent(app, server.baseUrl() + "/wall")).setup().get();
        OfferWallWebView view = activity.webView;

        // handleUrl returns true for the links it takes over. Here the apk link becomes an
        // ACTION_VIEW intent with the instant-apps custom-tab extra set.
        assertTrue(view.handleUrl(view, "https://127.0.0.1/files/game.apk"));
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://127.0.0.1/files/game.apk", tab.getDataString());
        assertTrue(tab.getBooleanExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", false));

        // No store app is installed, so the store's web page opens in a browser.
        String web = "https://play.google.com/store/apps/details?id=com.example.game";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the https details page gets a resolver, so the market: link is sent to that web
        // page for the same id.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        assertTrue(view.handleUrl(view, "market://details?id=com.example.game"));
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aTapOnAnotherStoreLinkAfterTheStoreWasOpenedOpensTheStoreAgain() {
        Application app = RuntimeEnvironment.getApplication();
        TaptimeWebActivity activity = Robolectric.buildActivity(TaptimeWebActivity.class,
                TaptimeWebActivity.createIntent(app, server.baseUrl() + "/wall")).setup().get();
        OfferWallWebView view = activity.webView;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // A browser is registered for both web pages, so both taps can fall back to one.
        for (String id : new String[] {"com.example.first", "com.example.second"}) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)), browser);
        }
        assertTrue(view.handleUrl(view, "market://details?id=com.example.first"));
        // This takes the first start off the queue, so the next getNextStartedActivity returns
        // only the second one.
        assertNotNull(shadowOf(app).getNextStartedActivity());

        // The user comes back to the wall and taps the next offer's store link.
        WebResourceRequest tap = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("market://details?id=com.example.second"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // Returning true means the WebView itself does not load the market: link.
        assertTrue(view.viewClient.shouldOverrideUrlLoading(view, tap));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertNotNull(store);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.second", store.getDataString());
    }
}
