/*
 * Checks single pieces of the earn screens under Robolectric, with no backend running. The
 * before-each step points the API host at a free local port where nothing answers, so any request
 * these screens send fails instead of reaching a real server. Each test builds only what it needs:
 * a fragment with a hand-made binding, a laid-out list, or a launched activity. It then calls one
 * method and checks the resulting views, the latest dialog or the next started activity.
 */
package app.earn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.offer.main.ui.NorsaRenWebViewActivity;
import com.brirotix.offer.main.ui.daily.DailyDetailActivity;
import com.google.gson.Gson;
import com.norsaren.promote.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.account.OfferEventTracker;
import app.binding.FeedListBinding;
import app.norsaren.offer.OfferCommonAdapter;
import app.config.SessionConfig;
import app.context.AppContext;
import com.brirotix.offer.framework.base.BaseApplication;
import app.info.ServerConfig;
import app.model4.AppConfig;
import app.task.model.TaskInfo;
import testsupport.BackendStandIn;

/**
 * Rules of the earn screens: the recommend count-down, the shown-offer band, the reason dialog and
 * the web page's JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class EarnRulesTest {

    /**
     * Runs before every test, so each one starts with the application context set and a fresh
     * unused port in the API host.
     */
    @Before
    public void localServer() throws Exception {
        // What the application sets when it starts.
        BaseApplication.appContext = AppContext.context = RuntimeEnvironment.getApplication();
        // Requests of these screens go to a port of this machine where nothing listens.
        ServerConfig.apiHost = "127.0.0.1:" + BackendStandIn.freePort();
    }

    @Test
    public void countDownShowsHoursMinutesSecondsAndHidesTheSectionAtZero() {
        // The fragment is never attached; its binding is built by hand so onTick can be called
        // directly and its effect read from plain views.
        RecommendOfferFragment fragment = new RecommendOfferFragment();
        android.content.Context context = RuntimeEnvironment.getApplication();
        TextView countDown = new TextView(context);
        FrameLayout root = new FrameLayout(context);
        // The root passed first is the view the count-down shows or hides as a whole; countDown is
        // the view that receives the formatted time.
        fragment.binding = new FeedListBinding(root, new RecyclerView(context), new ImageView(context), countDown,
                new TextView(context));

        // 3725000 ms is 3600000 + 120000 + 5000, that is 1 h 2 min 5 s, so the text reads 01:02:05
        // and the section stays visible.
        fragment.onTick(3725000L);
        assertEquals("01:02:05", countDown.getText().toString());
        assertEquals(View.VISIBLE, root.getVisibility());
        // Hours are not wrapped at 24: 26 h plus 9000 ms shows as 26:00:09.
        fragment.onTick(26L * 3600000L + 9000L);
        assertEquals("26:00:09", countDown.getText().toString());
        // Zero still prints all three fields as 00, and it is also the case that hides the root.
        fragment.onTick(0L);
        assertEquals("00:00:00", countDown.getText().toString());
        assertEquals(View.GONE, root.getVisibility());
    }

    @Test
    public void onlyOffersWhoseMiddleBandIsInTheVisibleBandAreQueuedAsShown() throws Exception {
        // A real activity is needed so the list can be attached to a window and report screen
        // positions.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        OfferCommonAdapter adapter = new OfferCommonAdapter();
        // Four offers with ids 101 to 104 are parsed from JSON carrying only task_id and title.
        for (int id = 101; id <= 104; id++) {
            adapter.items.add(new Gson().fromJson("{\"task_id\":" + id + ",\"title\":\"T\"}", TaskInfo.class));
        }
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out by hand at 1080 by 1800 places the rows at once, without
        // waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        // The second row's top edge on screen is the reference point for the band's lower edge.
        View second = list.getLayoutManager().findViewByPosition(1);
        int[] at = new int[2];
        second.getLocationOnScreen(at);

        // The fragment serves only as the tracker here; its list, adapter and band edges are set
        // directly.
        RecommendOfferFragment tracker = new RecommendOfferFragment();
        tracker.recyclerView = list;
        tracker.dataSource = adapter;
        tracker.visibleTop = 0;
        // The band ends just above the second row's middle: only the first row counts.
        tracker.visibleBottom = at[1] + (int) (second.getHeight() * 0.3f);
        // Both static sets are emptied while holding id2's lock, so ids left over from other tests
        // cannot satisfy or break the checks below.
        synchronized (OfferEventTracker.id2) {
            OfferEventTracker.id2.clear();
            OfferEventTracker.id1.clear();
        }
        tracker.reportVisibleOffers();
        // The report shows up in id2 asynchronously, so this polls every 20 ms and gives up after
        // 50 tries, about one second.
        for (int i = 0; i < 50 && !OfferEventTracker.id2.contains(101); i++) {
            Thread.sleep(20);
        }
        assertTrue(OfferEventTracker.id2.contains(101));
        // Row 102's band only reaches 30 percent of its height, so it must not be queued.
        assertTrue(!OfferEventTracker.id2.contains(102));
    }

    @Test
    public void reasonIconOpensTheReasonOnlyWhenTheConfigHasOne() {
        // The task travels to the detail screen as an intent extra, the way the screen is opened
        // in the app.
        TaskInfo task = new Gson().fromJson("{\"task_id\":3,\"title\":\"Play\",\"coin\":50}", TaskInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyDetailActivity.class);
        intent.putExtra("INTENT_DATA_TASK", task);

        // With an empty reason in the config, clicking the icon must show no dialog at all.
        SessionConfig.accountInfo = new Gson().fromJson("{\"reason\":\"\"}", AppConfig.class);
        DailyDetailActivity detail = Robolectric.buildActivity(DailyDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.earn_daily_iv_reason).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // The config is swapped after the screen is built, so the reason is read at click time,
        // and the dialog shows the HTML as text without the tags.
        SessionConfig.accountInfo = new Gson().fromJson("{\"reason\":\"<b>Install it first</b>\"}", AppConfig.class);
        detail.findViewById(R.id.earn_daily_iv_reason).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TaskDetailReasonDialog);
        TextView content = dialog.findViewById(R.id.earn_daily_tv_reason_tips_content);
        assertEquals("Install it first", content.getText().toString());
        dialog.findViewById(R.id.earn_daily_iv_reason_tips_close).performClick();
        // Moves the main looper clock ahead one second so the dismissal started by the close click
        // finishes.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void jsBridgeSetsTitleHidesItAndOpensPagesInApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NorsaRenWebViewActivity.class);
        intent.putExtra("web_url", "http://127.0.0.1/page");
        intent.putExtra("title", "");
        ActivityController<NorsaRenWebViewActivity> controller = Robolectric.buildActivity(NorsaRenWebViewActivity.class, intent).setup();
        NorsaRenWebViewActivity web = controller.get();
        // JsBridge is an inner class, so it is created on the live activity to reach its title bar
        // and context.
        NorsaRenWebViewActivity.JsBridge bridge = web.new JsBridge();

        bridge.setTitle("Daily bonus");
        assertEquals("Daily bonus", web.titleBar.titleView.getText().toString());
        // showTitle posts its change to the main thread, hence the idle before each visibility
        // check; 0 hides the title bar and 1 shows it again.
        bridge.showTitle(0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, web.titleBar.titleLayout.getVisibility());
        bridge.showTitle(1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, web.titleBar.titleLayout.getVisibility());

        // openUrl does not load the page in place; it starts a new web activity with the address
        // in web_url.
        bridge.openUrl("http://127.0.0.1/next");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NorsaRenWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/next", started.getStringExtra("web_url"));

        bridge.copyText("CODE42");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) web.getSystemService("clipboard");
        assertEquals("CODE42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Under Robolectric's default English locale the bridge reports en.
        assertEquals("en", bridge.getAppLanguage());
        bridge.finish();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndALinkOnThePagesSiteStaysInThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NorsaRenWebViewActivity.class);
        intent.putExtra("web_url", "http://127.0.0.1/page");
        NorsaRenWebViewActivity web = Robolectric.buildActivity(NorsaRenWebViewActivity.class, intent).setup().get();
        NorsaRenWebViewActivity.PageClient client = web.new PageClient();

        // An address on a different host returns true and is handed to the system as a VIEW
        // intent, that is, to the browser.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "https://other.example/offer"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://other.example/offer", started.getDataString());

        // An address on the page's own host also returns true, but is loaded in the same web view.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "http://127.0.0.1/next"));
        assertEquals("http://127.0.0.1/next", shadowOf(web.webView).getLastLoadedUrl());
    }
}
