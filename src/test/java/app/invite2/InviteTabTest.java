/*
 * Runs the invite tab end to end, starting at the splash screen against a local BackendStandIn
 * server. Setup first registers a separate friend account and keeps its code, then clears the
 * login token so the app signs up as a new user. It opens the main screen and switches to the
 * invite tab through an event, then waits until the tab shows the user's own code. The tests cover
 * sharing the invite with its image, binding a friend's code with its refusals and reward, and the
 * paged list of invited friends.
 */
package app.invite2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import com.brirotix.offer.main.ui.NorsaRenMainActivity;
import com.brirotix.offer.main.ui.NorsaRenSplashActivity;
import com.brirotix.offer.main.ui.invite.InviteRecordActivity;
import com.norsaren.promote.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.account.AuthApi;
import app.ad.ToastHelper;
import app.config.SessionConfig;
import app.events.EventBus;
import app.info.AppCoreInfo;
import backend.BackendServer;
import earn.gain.mvi.GainListLoader;
import testsupport.BackendStandIn;

/** The invite tab, run from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InviteTabTest {

    /**
     * friendCode belongs to a different account than the app's user and is what the binding test
     * enters.
     */
    BackendServer server;
    NorsaRenMainActivity main;
    String friendCode;

    @Before
    public void startAppAndOpenInviteTab() throws Exception {
        server = BackendStandIn.start(BackendStandIn.freePort());
        // An empty invite code registers an unbound account; only its code is kept.
        friendCode = new AuthApi().loginWithInviteCode("").value.getInviteCode();
        AppCoreInfo.getInstance().putString("LOGIN_TOKEN", ""); // the app starts as a new user
        NorsaRenSplashActivity splash = Robolectric.buildActivity(NorsaRenSplashActivity.class).setup().get();
        Intent[] started = new Intent[1];
        assertTrue("main started", BackendStandIn.await(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null));
        main = Robolectric.buildActivity(NorsaRenMainActivity.class, started[0]).setup().get();
        // The tab id 10001 selects the invite tab, which sits at index 1 of the main screen's
        // fragments.
        EventBus.post("MainActivity_TARGET_SHOW_TAB", 10001);
        String code = SessionConfig.baseInfo.getInviteCode();
        // The wait ends only when the binding exists, the tab is visible and it shows this user's
        // own code.
        assertTrue("tab shown", BackendStandIn.await(() -> tab().binding != null && tab().isVisibleToUser()
                && code.equals(tab().binding.textEighth.getText().toString())));
    }

    @After
    public void stop() {
        server.stop();
    }

    InvitationFragment tab() {
        return (InvitationFragment) main.fragments.get(1);
    }

    @Test
    public void shareContentCarriesTheUsersCodeAndTheImageGoesThroughTheFileProvider() throws Exception {
        String code = SessionConfig.baseInfo.getInviteCode();
        // The tab shows the reward per invite as +500, the same amount the binding test later
        // finds credited.
        assertEquals("+500", tab().binding.textFirst.getText().toString());
        // Plain sharing goes through a chooser that wraps the SEND intent, whose text carries the
        // invite link with this user's code.
        tab().binding.layoutThird.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("invite?code=" + code));

        // The share image comes as base64 data; it is saved and handed over through the FileProvider.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A small 8 by 8 PNG is enough to produce real image bytes to encode.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // As on a device, the public folders (DCIM) lie in the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The image data is set directly in the form of a base64 data URL.
        tab().inviteImageData = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        // The second share target is addressed to one app package directly and carries both the
        // text and the image.
        tab().binding.layoutFourth.performClick();
        Intent whatsApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT).contains(code));
        Uri image = whatsApp.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a FileProvider content URI, and the saved file under
        // DCIM/appShare, named as the URI's last segment, must not be empty.
        assertEquals("com.norsaren.promote.fileprovider", image.getAuthority());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/appShare/" + image.getLastPathSegment()).length() > 0);
    }

    @Test
    public void aFriendsCodeBindsAndCreditsTheRewardWhileEmptyAndUnknownCodesAreRefused() throws Exception {
        // The header row opens the dialog for entering a friend's code.
        tab().binding.headerLayout.performClick();
        InviteCodeDialog dialog = (InviteCodeDialog) ShadowDialog.getLatestDialog();
        // Searching with nothing typed only shows the input hint as a toast.
        dialog.binding.searchButton.performClick();
        assertTrue(BackendStandIn.await(() -> main.getString(R.string.earn_daily_invitation_input_code_hint).equals(ToastHelper.lastMessage)));
        dialog.binding.inputField.setText("NOBODY");
        dialog.binding.searchButton.performClick();
        // An unknown code gets the server's refusal message, and the dialog stays open for another
        // try.
        assertTrue(BackendStandIn.await(() -> "The invite code does not exist".equals(ToastHelper.lastMessage)));
        assertTrue(dialog.isShowing());

        // The friend's code padded with spaces still binds.
        dialog.binding.inputField.setText(" " + friendCode + " ");
        dialog.binding.searchButton.performClick();
        assertTrue("bound", BackendStandIn.await(() -> !dialog.isShowing()));
        Dialog income = ShadowDialog.getLatestDialog();
        // Binding shows an income dialog with the +500 reward and records the friend's code as
        // this user's parent code.
        assertEquals("+500", ((InviteCodeIncomeDialog) income).binding.titleText.getText().toString());
        assertEquals(friendCode, SessionConfig.baseInfo.getParentCode());
        // Once bound, the header row that offered the binding is hidden.
        assertTrue(BackendStandIn.await(() -> tab().binding.headerLayout.getVisibility() == View.GONE));
        // Reloading from the server confirms 500 coins were credited.
        new GainListLoader().loadPage(1, "0");
        assertEquals(500L, SessionConfig.accountAssetsListener.getCoin());
    }

    @Test
    public void inviteRecordsListTheInvitedFriendsTwentyAPage() throws Exception {
        String code = SessionConfig.baseInfo.getInviteCode();
        String token = SessionConfig.baseInfo.getToken();
        // Each login with this user's code registers one new friend bound to it, 21 in all, which
        // is one more than a page.
        for (int i = 0; i < 21; i++) {
            new AuthApi().loginWithInviteCode(code);
        }
        // The loop leaves the session on the last friend, so the saved token logs the user back
        // in.
        new AuthApi().loginWithToken(token);

        // The root row starts the record screen; it is built from that started intent.
        tab().binding.rootLayout.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        InviteRecordActivity records = Robolectric.buildActivity(InviteRecordActivity.class, intent).setup().get();
        // The first page holds 20 of the 21 friends.
        assertTrue("first page", BackendStandIn.await(() -> records.listController.dataAdapter.getItemCount() == 20));
        assertTrue("rows shown", BackendStandIn.await(() -> BackendStandIn.rowsShown(records.recyclerView) > 0));
        // Loading page 2 appends the remaining friend, for 21 rows in the adapter.
        records.callback.loadPage(2);
        assertTrue("second page", BackendStandIn.await(() -> records.listController.dataAdapter.getItemCount() == 21));
    }
}
