/*
 * Each test starts from the intent the splash screen builds after logging in against a local
 * backend server, then opens the main screen with it. The first test walks the tab bar and the tab
 * switches: by event, by jumpType extra and by intents from the Earn tab's lists. It also covers
 * the double back press. The other two tests check that the update dialog appears only while the
 * server's update data offers a version. Singletons are reset before each test so state from an
 * earlier test does not carry over.
 */
package com.brirotix.offer.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import app.activity.ActivityStack;
import app.config.SessionConfig;
import app.earn.ui.OfferMainFragment;
import app.events.EventBus;
import app.info.AppCoreInfo;
import app.norsaren.AppUpdateDialog;
import app.norsaren.AppUpdateHolder;
import app.norsaren.PopupQueue;
import app.personcenter.PersonCenterFragment;
import backend.BackendServer;
import norsaren.ui.NorsaRenFragment;
import testsupport.BackendStandIn;

/** The main screen as the splash opens it: its tabs, tab switches, double back, and the startup popups. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private BackendServer server;
    /**
     * The intent the splash started, captured in startApp and reused by each test to open the main
     * screen.
     */
    private Intent mainIntent;

    @Before
    public void startApp() throws Exception {
        // Cleared so each test builds a fresh app info, activity stack and popup queue.
        AppCoreInfo.instance = null;
        ActivityStack.instance = null;
        PopupQueue.instance = null;
        server = BackendStandIn.start(BackendStandIn.freePort());
        NorsaRenSplashActivity splash = Robolectric.buildActivity(NorsaRenSplashActivity.class).setup().get();
        // The lambda assigns the field while polling; the wait ends once the splash has started
        // its next activity.
        assertTrue("main started", BackendStandIn.await(() -> (mainIntent = shadowOf(splash).getNextStartedActivity()) != null));
    }

    @After
    public void stopServer() {
        // Runs even after a failed test, so the port is released before the next one.
        server.stop();
    }

    @Test
    public void mainShowsItsTabsAndSwitchesByEventExtraAndDoubleBackExits() throws Exception {
        NorsaRenMainActivity main = Robolectric.buildActivity(NorsaRenMainActivity.class, mainIntent).setup().get();
        View bottomBar = main.tabController.binding.rootLayout;
        assertTrue(SessionConfig.getCachedFlag()); // the stand-in's config turns the offer-wall tab on
        // Five pages while the cached flag is on, the offer-wall tab included.
        assertEquals(5, main.pagerAdapter.getCount());
        assertEquals(View.VISIBLE, bottomBar.findViewById(R.id.earn_daily_view_tab3).getVisibility());
        assertEquals(main.getString(R.string.earn_daily_main_tab_profile), ((TextView) bottomBar.findViewById(R.id.earn_daily_view_tab4)
                .findViewById(R.id.earn_daily_tv_title)).getText().toString());
        assertEquals(0, main.binding.pager.getCurrentItem());

        // Event value 10001 selects index 1 and 10004 selects index 4; both the pager and the tab
        // controller must follow.
        EventBus.post("MainActivity_TARGET_SHOW_TAB", 10001);
        assertTrue(BackendStandIn.await(() -> main.binding.pager.getCurrentItem() == 1 && main.tabController.selectedIndex == 1));
        EventBus.post("MainActivity_TARGET_SHOW_TAB", 10004);
        assertTrue(BackendStandIn.await(() -> main.binding.pager.getCurrentItem() == 4 && main.tabController.selectedIndex == 4));
        assertTrue(main.fragments.get(4) instanceof PersonCenterFragment);

        // jumpType "4" selects page 2, not 4, so the extra's value and the page index differ.
        main.onNewIntent(new Intent(main, NorsaRenMainActivity.class).putExtra("jumpType", "4")); // a notification's tab
        assertTrue(BackendStandIn.await(() -> main.binding.pager.getCurrentItem() == 2));
        // Returning to the first tab lets the next step show that an intent moves the pager.
        bottomBar.findViewById(R.id.earn_daily_view_tab0).performClick(); // the user taps the first tab
        assertEquals(0, main.binding.pager.getCurrentItem());

        // The Earn tab's nav item "Activity" and the activity "Sign in today" lead to the Activity tab.
        RecyclerView nav = ((OfferMainFragment) main.fragments.get(0)).navFragment.binding.recyclerView;
        assertTrue("nav", BackendStandIn.await(() -> nav.getChildCount() == 3));
        // The third nav item starts the main screen again, and its intent must bring the pager to
        // page 2.
        nav.getChildAt(2).performClick();
        main.onNewIntent(shadowOf(main).getNextStartedActivity()); // singleTask: the running main screen gets it
        assertTrue(BackendStandIn.await(() -> main.binding.pager.getCurrentItem() == 2));
        RecyclerView daily = ((NorsaRenFragment) main.fragments.get(2)).dailyActivitiesFragment.recyclerView;
        assertTrue("daily", BackendStandIn.await(() -> daily.getChildCount() == 2));
        daily.getChildAt(0).findViewById(R.id.earn_daily_btn_receiver).performClick(); // "Sign in today": Go
        Intent signIn = shadowOf(main).getNextStartedActivity();
        // Back on the first tab before the sign-in intent is delivered, so arriving on page 2
        // comes from that intent alone.
        bottomBar.findViewById(R.id.earn_daily_view_tab0).performClick();
        main.onNewIntent(signIn);
        assertTrue(BackendStandIn.await(() -> main.binding.pager.getCurrentItem() == 2));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press does not finish the activity; the second one must.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void updatePopupShowsWhenTheStandInOffersANewerVersion() throws Exception {
        NorsaRenMainActivity main = Robolectric.buildActivity(NorsaRenMainActivity.class, mainIntent).setup().get();
        // The dialog appears after the server's update answer arrives, so the test polls for the
        // latest dialog.
        assertTrue(BackendStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        AppUpdateDialog dialog = (AppUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("New version", ((TextView) dialog.findViewById(R.id.earn_daily_tv_title)).getText().toString());
    }

    @Test
    public void noUpdatePopupWhenTheInstalledVersionIsTheNewest() throws Exception {
        // Reflection empties the server's private update map so that it offers no newer version.
        Field update = BackendServer.class.getDeclaredField("update");
        update.setAccessible(true);
        ((Map<?, ?>) update.get(server)).clear();
        NorsaRenMainActivity main = Robolectric.buildActivity(NorsaRenMainActivity.class, mainIntent).setup().get();
        PopupQueue queue = PopupQueue.instance;
        // the queue moves past the update check once the stand-in answers
        assertTrue(BackendStandIn.await(() -> queue.queue == null || queue.queue.stream().noneMatch(t -> t instanceof AppUpdateHolder)));
        // Checked after the queue has moved past the update check, so any update dialog would
        // already have been shown.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AppUpdateDialog));
    }
}
