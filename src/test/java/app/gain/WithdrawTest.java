/*
 * Runs the withdraw page end to end, starting at the splash screen against a local BackendStandIn
 * server. Setup starts the app as a new user and credits 1000 coins by having a new friend account
 * enter this user's invite code. It then opens the withdraw page and waits for the four options
 * and the balance. The test withdraws the smallest option through the bank-info dialog, checks the
 * record list, and then checks that a second attempt with a balance of zero is turned away.
 */
package app.gain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brirotix.offer.main.ui.NorsaRenMainActivity;
import com.brirotix.offer.main.ui.NorsaRenSplashActivity;
import com.brirotix.offer.main.ui.gain.GainRecordActivity;
import com.brirotix.offer.main.ui.gain.ObtainActivity;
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

import app.account.AuthApi;
import app.config.SessionConfig;
import app.info.AppCoreInfo;
import app.task.model.RewardOption;
import app.task.timer.NavigationHelper;
import backend.BackendServer;
import earn.gain.mvi.GainListLoader;
import testsupport.BackendStandIn;

/** The withdraw page, run from the app's start against the backend stand-in. */
// A tall screen keeps the options in view under the tips card.
@Config(qualifiers = "w360dp-h1000dp")
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * Shared between setup, the helper and the test; server is stopped after each test.
     */
    BackendServer server;
    ObtainActivity obtain;
    GainFragment page;

    @Before
    public void startAppWithAFriendInvitedAndOpenWithdraw() throws Exception {
        // Each test gets its own server on a fresh port, so no state carries over between tests.
        server = BackendStandIn.start(BackendStandIn.freePort());
        AppCoreInfo.getInstance().putString("LOGIN_TOKEN", ""); // a new user
        NorsaRenSplashActivity splash = Robolectric.buildActivity(NorsaRenSplashActivity.class).setup().get();
        Intent[] started = new Intent[1];
        // The splash screen starts the main screen asynchronously; the one-element array lets the
        // polling lambda hand the started intent back.
        assertTrue("main started", BackendStandIn.await(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null));
        NorsaRenMainActivity main = Robolectric.buildActivity(NorsaRenMainActivity.class, started[0]).setup().get();
        // A friend who enters this user's code earns it 1000 coins, the price of the smallest option.
        String token = SessionConfig.baseInfo.getToken();
        new AuthApi().loginWithInviteCode(SessionConfig.baseInfo.getInviteCode());
        new AuthApi().loginWithToken(token);

        NavigationHelper.openObtain();
        // openObtain starts the withdraw activity from the main screen; the test builds it from
        // that started intent.
        obtain = Robolectric.buildActivity(ObtainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        page = (GainFragment) obtain.getSupportFragmentManager().findFragmentById(R.id.earn_daily_root_view);
        // The list shows its header (arrive tips and rules) above the four options.
        assertTrue("options and balance", BackendStandIn.await(() -> page.recyclerView.getChildCount() == 5
                && "1000".contentEquals(page.binding.textSecond.getText())));
    }

    @After
    public void stop() {
        // Frees the port and ends the server's threads before the next test starts its own.
        server.stop();
    }

    /**
     * Child 0 of the list is the header, so the first option is child 1, while item 0 of
     * dataSource is that same option.
     */
    void pickFirstOption() throws Exception {
        assertTrue(BackendStandIn.await(() -> page.recyclerView.getChildCount() == 5));
        RewardOption first = (RewardOption) page.dataSource.getItem(0);
        page.recyclerView.getChildAt(1).performClick();
        assertTrue(first.isSelected());
    }

    @Test
    public void aWithdrawAsksForTheBankAccountThenLowersTheBalanceAndOneAboveItIsRefused() throws Exception {
        // 1000 coins cover the first option, so its button is enabled.
        pickFirstOption();
        assertTrue(page.binding.secondaryButton.isEnabled());
        // No bank account is on file yet, so the first click opens the bank-info dialog instead of
        // withdrawing.
        page.binding.secondaryButton.performClick();
        BankInfoWebDialog bank = (BankInfoWebDialog) ShadowDialog.getLatestDialog();
        assertTrue(bank.isShowing());
        // The bank-info page hands its result to the JS bridge.
        bank.new WebJsBridge().receiveInputResult("{\"isSuccess\":true,\"bankInfoJson\":\"Bank 6222\",\"msg\":\"Saved\"}");
        assertFalse(bank.isShowing());
        // The saved bank details show up in textFifth once the result is accepted.
        assertTrue(BackendStandIn.await(() -> page.binding.textFifth.getVisibility() == View.VISIBLE));

        // The second click withdraws: 1000 - 1000 leaves a balance of 0, and a result dialog
        // appears.
        page.binding.secondaryButton.performClick();
        assertTrue("result", BackendStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof GainResultDialog));
        assertTrue("balance lowered", BackendStandIn.await(() -> "0".contentEquals(page.binding.textSecond.getText())));
        page.binding.textSixth.performClick();
        ActivityController<GainRecordActivity> records = Robolectric.buildActivity(GainRecordActivity.class,
                shadowOf(obtain).getNextStartedActivity()).setup();
        // The record must be both in the adapter and laid out as a row.
        assertTrue("record", BackendStandIn.await(() -> records.get().listController.dataAdapter.getItemCount() == 1));
        assertTrue("record shown", BackendStandIn.await(() -> BackendStandIn.rowsShown(records.get().recyclerView) == 1));
        // Closes the record screen so it does not linger into the rest of the test.
        records.pause().stop().destroy();

        pickFirstOption();
        // With 0 coins the button's label carries the insufficient-coin text.
        assertTrue(page.binding.secondaryButton.getText().toString().contains(obtain.getString(R.string.earn_daily_gain_insufficient_coin)));
        page.binding.secondaryButton.performClick();
        // Not enough money: the page sends the user to the invite tab instead of withdrawing.
        assertTrue(BackendStandIn.await(() -> obtain.isFinishing()));
        // Reloading from the server confirms the balance is still 0, so no second withdraw was
        // made.
        new GainListLoader().loadPage(1, "0");
        assertEquals(0L, SessionConfig.accountAssetsListener.getCoin());
    }
}
