/*
 * Logs in against a local backend server, then runs the Firebase token callback twice, as the main
 * screen would on two starts. The first run must store the token in FcmPrefs and send it to the
 * server. The second must schedule no task on the upload executor and leave a single fcm_token
 * event.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ThreadPoolExecutor;

import app.account.AuthApi;
import app.config.SessionConfig;
import backend.BackendServer;
import testsupport.BackendStandIn;

/** The push token is uploaded (cmd 10010) once, and not again while it is unchanged. */
@RunWith(RobolectricTestRunner.class)
public class FcmTokenUploadTest {

    @Test
    public void newTokenIsUploadedOnceAndNotAgainWhileUnchanged() throws Exception {
        BackendServer server = BackendStandIn.start(BackendStandIn.freePort());
        try {
            // Clears the cached preferences instance so that no token stored by an earlier test
            // counts as unchanged.
            FcmPrefs.instance = null;
            SessionConfig.countryCode = "adid-1"; // the advertising id, read by the start's environment check
            assertTrue(new AuthApi().loginWithInviteCode("").hasValue);
            // As the main screen asks for the token on each start.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenCallback());
            // Waits until the callback has stored a non-empty token.
            assertTrue(BackendStandIn.await(() -> !FcmPrefs.getInstance().getString("CURRENT_FCM_TOKEN", "").isEmpty()));
            String token = FcmPrefs.getInstance().getString("CURRENT_FCM_TOKEN", "");
            assertTrue(server.events().contains("fcm_token:" + token));

            // Task count of the upload pool before the second callback; an equal count afterwards
            // means no upload was even scheduled.
            long scheduled = ((ThreadPoolExecutor) UploadExecutors.executor).getTaskCount();
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenCallback());
            // Runs pending main-thread work so the callback has finished before the count is
            // taken.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(scheduled, ((ThreadPoolExecutor) UploadExecutors.executor).getTaskCount());
            assertEquals(1, server.events().stream().filter(e -> e.startsWith("fcm_token:")).count());
        } finally {
            server.stop();
        }
    }
}
