/*
 * Runs the Me tab, its profile, settings and debug screens end to end, starting at the splash
 * screen against a local BackendStandIn server. Setup clears the cached singletons and language,
 * signs up through the splash screen and enrols the user in task 4 with a raw request. It then
 * opens the Me tab through an event. The main screen's controller is kept so tests can recreate it
 * the way a language change does. Each test drives one screen by clicks and then waits for what
 * the server's answers fill in.
 */
package app.personcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.offer.main.ui.NorsaRenMainActivity;
import com.brirotix.offer.main.ui.NorsaRenSplashActivity;
import com.brirotix.offer.main.ui.my.MyActivity;
import com.brirotix.offer.main.ui.my.NorsaRenActivity;
import com.brirotix.offer.main.ui.my.SettingActivity;
import com.norsaren.promote.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import app.account.AuthApi;
import app.activity.ActivityStack;
import app.config.SessionConfig;
import app.events.EventBus;
import app.info.AppCoreInfo;
import app.invite2.InviteCodeDialog;
import app.net.api.ApiRequest;
import app.norsaren.AppUpdateDialog;
import app.request.ListRequest;
import backend.BackendServer;
import testsupport.BackendStandIn;

/**
 * The Me tab, its settings and debug screen, run from the app's start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    private BackendServer server;
    private ActivityController<NorsaRenMainActivity> mainController;
    private NorsaRenMainActivity main;

    @Before
    public void startAppAndOpenMeTab() throws Exception {
        // app singletons outlive a test in Robolectric's sandbox: start each test as a fresh install
        AppCoreInfo.instance = null;
        ActivityStack.instance = null;
        // The cached language is cleared too, so it is read from the saved setting again; the
        // language test relies on this.
        SessionConfig.language = null;
        server = BackendStandIn.start(BackendStandIn.freePort());
        NorsaRenSplashActivity splash = Robolectric.buildActivity(NorsaRenSplashActivity.class).setup().get();
        Intent[] started = new Intent[1];
        assertTrue("main started", BackendStandIn.await(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null));
        // The user has started task 4, so the Me tab's In progress list holds it.
        ListRequest.ListRequestBuilder enrol = ListRequest.create();
        enrol.putParam(10108, "task_id", 4);
        ApiRequest request = new ApiRequest();
        request.builder = enrol.builder;
        request.resultTypes = new SparseArray<>();
        assertTrue(request.executeSync().hasAnySuccess());
        // The controller is kept so tests can recreate the main screen later.
        mainController = Robolectric.buildActivity(NorsaRenMainActivity.class, started[0]).setup();
        main = mainController.get();
        // The tab id 10004 selects the Me tab, which is the last of the main screen's fragments.
        EventBus.post("MainActivity_TARGET_SHOW_TAB", 10004);
        assertTrue("me tab shown", BackendStandIn.await(() -> meTab().binding != null && meTab().isVisibleToUser()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private PersonCenterFragment meTab() {
        return (PersonCenterFragment) main.fragments.get(main.fragments.size() - 1);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height leaves room for the task lists under the header
    public void meTabShowsTheStandInUser() throws Exception {
        String code = SessionConfig.baseInfo.getInviteCode();
        // The invite code comes from the server after the tab shows, so it is waited for; the coin
        // and service email are read from the session.
        assertTrue(BackendStandIn.await(() -> code.equals(meTab().binding.fifthLabel.getText().toString())));
        assertEquals(String.valueOf(SessionConfig.accountAssetsListener.getCoin()), meTab().binding.firstLabel.getText().toString());
        assertEquals(SessionConfig.accountInfo.getServiceEmail(), meTab().binding.seventhLabel.getText().toString());
        // The Me tab holds two task pages, and the first, In progress, must show exactly the one
        // task enrolled in setup.
        assertEquals(2, meTab().pagerAdapter.getCount());
        RecyclerView inProgress = ((TaskListRestoreFragment) meTab().pages.get(0)).recyclerView;
        assertTrue("task shown", BackendStandIn.await(() -> BackendStandIn.rowsShown(inProgress) == 1));
    }

    @Test
    public void meTabKeepsOneBannerAndBothTaskPagesWhenTheMainScreenIsRecreated() throws Exception {
        // After recreation the fragments come back from the fragment manager, so the Me tab is
        // searched for there instead of in main.fragments.
        mainController.recreate(); // as a language change does
        PersonCenterFragment me = null;
        for (Fragment page : mainController.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof PersonCenterFragment) {
                me = (PersonCenterFragment) page;
            }
        }
        PersonCenterFragment restored = me;
        EventBus.post("MainActivity_TARGET_SHOW_TAB", 10004);
        assertTrue("me tab shown", BackendStandIn.await(() -> restored.binding != null && restored.isVisibleToUser()));
        // The restored tab must hold one banner and two task pages, not copies added a second
        // time.
        assertEquals(1, restored.binding.contentContainer.getChildCount());
        assertEquals(2, restored.binding.viewPager.getChildCount());
    }

    @Test
    public void profileScreenShowsTheStandInUserAndItsEarnButtonGoesBackToTheEarnTab() throws Exception {
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        View root = my.findViewById(R.id.earn_daily_root_view);
        assertTrue(BackendStandIn.await(() -> SessionConfig.baseInfo.getInviteCode().equals(
                ((TextView) root.findViewById(R.id.earn_daily_tv_my_invite_code)).getText().toString())));
        assertEquals("support@127.0.0.1", ((TextView) root.findViewById(R.id.earn_daily_tv_service_contact)).getText().toString());
        assertEquals("1.0.0", ((TextView) root.findViewById(R.id.earn_daily_tv_update_right_desc)).getText().toString());

        // The earn button closes the profile screen and moves the main pager to page 0.
        root.findViewById(R.id.earn_daily_bt_earn_money).performClick();
        assertTrue(my.isFinishing());
        assertTrue(BackendStandIn.await(() -> main.binding.pager.getCurrentItem() == 0));
    }

    @Test
    public void aFriendsCodeBoundOnTheProfileScreenMakesItsInviteCodeRowReadOnly() throws Exception {
        // The friend is registered under a saved token and the user logged back in, as in the
        // invite tests.
        String token = SessionConfig.baseInfo.getToken();
        String friendCode = new AuthApi().loginWithInviteCode("").value.getInviteCode();
        new AuthApi().loginWithToken(token);
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        View row = my.findViewById(R.id.earn_daily_ll_invitation_code);
        row.performClick();
        InviteCodeDialog dialog = (InviteCodeDialog) ShadowDialog.getLatestDialog();
        dialog.binding.inputField.setText(friendCode);
        dialog.binding.searchButton.performClick();
        assertTrue("bound", BackendStandIn.await(() -> !dialog.isShowing()));

        // After binding, the row stops responding to clicks and shows the friend's code.
        assertTrue(BackendStandIn.await(() -> !row.isClickable()));
        assertEquals(friendCode, ((TextView) row.findViewById(R.id.earn_daily_tv_right_desc)).getText().toString());
    }

    @Test
    public void fiveLongPressesWithinFifteenSecondsOpenTheDebugScreen() {
        TextView tips = meTab().binding.sixthLabel;
        // Four presses inside the 15 second window are one short of opening the screen.
        for (int i = 0; i < 4; i++) {
            tips.performLongClick();
        }
        meTab().lastTapTime -= 16_000; // the next press comes after the window: a new count starts
        for (int i = 0; i < 4; i++) {
            tips.performLongClick();
        }
        // The count restarted, so four more presses are still not enough.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The fifth press of the new count opens the debug screen.
        tips.performLongClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NorsaRenActivity.class.getName(), intent.getComponent().getClassName());

        NorsaRenActivity debug = Robolectric.buildActivity(NorsaRenActivity.class, intent).setup().get();
        // The debug screen shows the version, the value 1 and the user id.
        assertEquals("1.0.0", debug.binding.hintText.getText().toString());
        assertEquals("1", debug.binding.valueText.getText().toString());
        assertEquals(String.valueOf(SessionConfig.baseInfo.getUserId()), debug.binding.subtitleText.getText().toString());
    }

    private SettingActivity openSettings() {
        // backImage is the control that opens the settings screen.
        meTab().binding.backImage.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void checkUpdateShowsTheDialogForANewerVersionAndSaysSoForTheSameVersion() throws Exception {
        SettingActivity settings = openSettings();
        View checkUpdate = settings.findViewById(R.id.earn_daily_ll_check_update);
        // The server offers a newer version, so the update dialog must appear and be showing.
        checkUpdate.performClick();
        assertTrue(BackendStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().dismiss();

        // The server keeps its offered update in a private field; it is reached by reflection and
        // emptied.
        Field update = BackendServer.class.getDeclaredField("update");
        update.setAccessible(true);
        ((Map<?, ?>) update.get(server)).clear(); // the installed version is the newest one
        // Clearing the dialog record keeps the earlier update dialog from counting in the checks
        // below.
        ShadowDialog.reset();
        checkUpdate.performClick();
        assertTrue(BackendStandIn.await(() -> "You are using the latest version".equals(ShadowToast.getTextOfLatestToast())));
        // No dialog shown after the reset may belong to the settings screen, so no second update
        // dialog appeared.
        for (Dialog shown : ShadowDialog.getShownDialogs()) { // the main screen's own start-up popup may come late
            assertNotSame(settings, ((ContextWrapper) shown.getContext()).getBaseContext());
        }
    }

    @Test
    public void languageChoiceIsSavedAndTheScreensComeBackInIt() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.earn_daily_ll_language).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.earn_daily_language_recycler_view);
        // The server offers two languages, so the list shows two rows.
        assertTrue(BackendStandIn.await(() -> list.getChildCount() == 2));
        list.getChildAt(1).performClick(); // the stand-in's second language, "hi"

        // Choosing a language saves it right away and closes the settings screen.
        assertEquals("hi", AppCoreInfo.getCurrentLanguage().getLanguage());
        assertTrue(settings.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // the live screens are recreated
        // Idling the looper recreates the main screen, so the controller now holds a new instance
        // using the hi locale.
        assertNotSame(main, mainController.get());
        assertEquals("hi", mainController.get().getResources().getConfiguration().getLocales().get(0).getLanguage());

        SessionConfig.language = null; // as after a restart: read back from the saved setting
        // A settings screen built from scratch comes up in hi as well.
        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("hi", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
