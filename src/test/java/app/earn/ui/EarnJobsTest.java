/*
 * Runs the earn screens under Robolectric against a BackendStandIn that is started fresh for each
 * test: setup points the app context at the test application, starts the server on a free port and
 * logs in, and teardown stops it. Screens load asynchronously, so each check polls with
 * BackendStandIn.await before asserting. The task and balance helpers read the backend directly to
 * feed the screens or cross-check them.
 */
package app.earn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.offer.main.ui.NorsaRenWebViewActivity;
import com.brirotix.offer.main.ui.daily.DailyDetailActivity;
import com.brirotix.offer.main.ui.daily.DailyDoingActivity;
import com.brirotix.offer.main.widget.TimerView;
import com.google.gson.Gson;
import com.norsaren.promote.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.AuthApi;
import app.config.SessionConfig;
import app.context.AppContext;
import com.brirotix.offer.framework.base.BaseApplication;
import app.model4.AppConfig;
import app.model4.UserBalance;
import app.net.api.ApiRequest;
import app.net.api.PageResult;
import app.request.ListRequest;
import app.signin.ClassListLoader;
import app.task.model.TaskInfo;
import backend.BackendServer;
import testsupport.BackendStandIn;

/** The earn tab, the task detail, the tasks in progress and the web page's timer, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EarnJobsTest {

    BackendServer server;

    @Before
    public void logIn() throws Exception {
        // What the application sets when it starts.
        BaseApplication.appContext = AppContext.context = RuntimeEnvironment.getApplication();
        server = BackendStandIn.start(BackendStandIn.freePort());
        // Every test relies on this login; an empty invite code must still return a value, or
        // every test stops here.
        assertTrue(new AuthApi().loginWithInviteCode("").hasValue);
    }

    @After
    public void stop() {
        // Stopped after each test so the next one starts its own server on a new free port.
        server.stop();
    }

    /**
     * Searches only the first page of offers; a task further down throws AssertionError.
     */
    static TaskInfo task(int id) {
        // The offer list's own loader, as the earn tab pages it: all categories, 10 a page.
        PageResult<TaskInfo> page = new ClassListLoader(10106, -1).loadPage(1, "0");
        for (TaskInfo task : page.getItems()) {
            if (task.getTaskId() == id) {
                return task;
            }
        }
        throw new AssertionError("no task " + id);
    }

    @Test
    public void earnTabListsOffersAndClaimingARewardRaisesTheBalanceAndRemovesIt() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OfferMainFragment earn = new OfferMainFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the first
        // lookup.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, earn).commitNow();

        TextView coins = activity.findViewById(R.id.earn_daily_top_coin_balance);
        // Waits until the top balance reads 0 before anything is claimed.
        assertTrue("balance", BackendStandIn.await(() -> "0".contentEquals(coins.getText())));
        // Three tabs: the first, the recommended category, shows the recommended section with its
        // tasks and count-down above the offers of every category.
        assertTrue("offers", BackendStandIn.await(() -> earn.taskListFragment.pagerAdapter.getFragment(0) != null
                && earn.taskListFragment.pagerAdapter.getFragment(0).dataSource.getItemCount() == 4));
        assertEquals(3, earn.taskListFragment.indicatorAdapter.getItemCount());
        // Read only after the wait above has seen this page fragment exist.
        OfferListFragment first = earn.taskListFragment.pagerAdapter.getFragment(0);
        // The recommended title must look like a running HH:MM:SS count-down.
        assertTrue("recommended", BackendStandIn.await(() -> first.recommendFragment.dataSource.getItemCount() == 4
                && first.recommendFragment.binding.rootLayout.getVisibility() == View.VISIBLE
                && first.recommendFragment.binding.recyclerView.getChildCount() > 0
                && first.recommendFragment.binding.titleText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d")));
        RewardListFragment rewards = earn.rewardFragment;
        assertTrue("reward shown", BackendStandIn.await(() -> rewards.dataSource.getItemCount() == 1
                && rewards.binding.recyclerView.getChildCount() == 1));

        // Tapping the right-hand part of the only reward row claims it.
        rewards.binding.recyclerView.getChildAt(0).findViewById(R.id.earn_daily_layout_right).performClick();
        assertTrue("claimed", BackendStandIn.await(() -> rewards.adapter.items.isEmpty()));
        assertEquals(View.GONE, rewards.binding.rootLayout.getVisibility());
        // The coin total is checked in the session listener first, then awaited in the top bar
        // text.
        assertEquals(200L, SessionConfig.accountAssetsListener.getCoin());
        assertTrue("balance rose", BackendStandIn.await(() -> "200".contentEquals(coins.getText())));
    }

    @Test
    public void startEnrolsTheTaskAndOpensItsPageThenTheTaskIsInProgress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyDetailActivity.class);
        intent.putExtra("INTENT_DATA_TASK", task(4));
        DailyDetailActivity detail = Robolectric.buildActivity(DailyDetailActivity.class, intent).setup().get();
        assertEquals("Photo Studio", detail.binding.textFooter.getText().toString());
        // The grey texts read on the detail's card.
        int card = ((GradientDrawable) detail.findViewById(R.id.earn_daily_layout_main_content).getBackground()).getColor().getDefaultColor();
        // A contrast check: the card's luminance must exceed the description text's luminance by
        // more than 0.4 on a 0 to 1 scale.
        assertTrue(Color.luminance(card) - Color.luminance(((TextView) detail.findViewById(R.id.earn_daily_tv_des)).getCurrentTextColor()) > 0.4);
        assertEquals(2, ((RecyclerView) detail.binding.listSecondary).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) detail.binding.listPrimary).getAdapter().getItemCount());

        detail.findViewById(R.id.earn_daily_layout_btn_doing).performClick();
        Intent[] started = new Intent[1];
        // A one-element array lets the lambda hand the started intent out, since a lambda can
        // capture only effectively final locals.
        assertTrue("page opened", BackendStandIn.await(() -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null));
        assertEquals(NorsaRenWebViewActivity.class.getName(), started[0].getComponent().getClassName());
        // Both the page URL and the extra info must name task 4.
        assertTrue(started[0].getStringExtra("web_url").endsWith("/page/task4"));
        assertTrue(started[0].getStringExtra("ext_info_local").contains("\"task_id\":4"));
        // The detail's own task is marked enrolled once the start has gone through.
        assertEquals(1, detail.task.isEnroll());

        // A new in-progress screen loads from the backend and must list exactly the task just
        // started.
        DailyDoingActivity doing = Robolectric.buildActivity(DailyDoingActivity.class).setup().get();
        assertTrue("in progress", BackendStandIn.await(() -> doing.listController.dataAdapter.getItemCount() == 1));
        assertEquals(4, ((TaskInfo) doing.listController.dataAdapter.getItem(0)).getTaskId());
        assertTrue("row shown", BackendStandIn.await(() -> BackendStandIn.rowsShown(doing.recyclerView) == 1));
    }

    @Test
    public void startOfAUsageTaskWithoutUsageAccessAsksForIt() throws Exception {
        AppOpsManager appOps = (AppOpsManager) RuntimeEnvironment.getApplication().getSystemService(Context.APP_OPS_SERVICE);
        // Marks usage-stats access as ignored for this app, so the app lacks usage access when the
        // start button is tapped.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_IGNORED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyDetailActivity.class);
        intent.putExtra("INTENT_DATA_TASK", task(3));
        DailyDetailActivity detail = Robolectric.buildActivity(DailyDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.earn_daily_layout_btn_doing).performClick();
        Intent[] started = new Intent[1];
        assertTrue("settings", BackendStandIn.await(() -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null));
        // Instead of the task page, the usage-access settings screen must open.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, started[0].getAction());
    }

    @Test
    public void webPageCountDownEarnsTheCoinsTheBackendGives() throws Exception {
        // Session config with a one-second cycle_time, set before the web activity is built.
        SessionConfig.accountInfo = new Gson().fromJson("{\"cycle_time\":1}", AppConfig.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NorsaRenWebViewActivity.class);
        intent.putExtra("web_url", "https://127.0.0.1:" + server.port() + "/page/task1");
        // The extra info names task 1 with show_time_view set to 1, and the timer is expected to
        // be visible and running right after setup.
        intent.putExtra("ext_info_local", "{\"task_id\":1,\"report_online_time\":0,\"show_time_view\":1}");
        NorsaRenWebViewActivity web = Robolectric.buildActivity(NorsaRenWebViewActivity.class, intent).setup().get();
        TimerView timer = web.findViewById(R.id.earn_daily_timer_view);
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertTrue(timer.isRunning());

        // Sleeps just past the one-second cycle, then draws the timer once onto a throwaway 64x64
        // bitmap before awaiting the reward text.
        Thread.sleep(1100);
        timer.draw(new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
        assertTrue("reward", BackendStandIn.await(() -> "10".equals(timer.tipsText)));
        // The 10 coins shown must match the balance the backend now reports.
        assertEquals(10L, balance().getCoin());
    }

    /**
     * Asks the backend directly for command 10003, with UserBalance registered as its result type
     * so that getResult can return it parsed; the request runs synchronously on the calling
     * thread.
     */
    static UserBalance balance() {
        ListRequest.ListRequestBuilder builder = ListRequest.create();
        builder.findOrCreateCmd(10003);
        ApiRequest request = new ApiRequest();
        request.builder = builder.builder;
        request.resultTypes = new SparseArray<>();
        request.resultTypes.put(10003, UserBalance.class);
        return request.executeSync().getResult(10003);
    }
}
