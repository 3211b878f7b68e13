/*
 * Checks the install-referrer path from app start to upload. After a login against a local backend
 * server, AppStoreStandIn installs a referrer string on the device and the application's onCreate
 * runs again. The referrer must be parsed into utm fields, saved in ReferrerPreferences, copied
 * into SessionConfig.defaultValue and sent once as an offer:referrer_info event. A second connect
 * must reuse the stored data and schedule nothing on the event tracker's executor.
 */
package app.referrer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ThreadPoolExecutor;

import app.account.AuthApi;
import app.account.OfferEventTracker;
import app.config.SessionConfig;
import app.referrer3.InstallReferrer;
import backend.BackendServer;
import testsupport.AppStoreStandIn;
import testsupport.BackendStandIn;

/** The store's install referrer is parsed, stored, sets the channel and is uploaded once. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    /**
     * Counts the referrer uploads recorded by the server; used before and after the second
     * connect.
     */
    static long referrerUploads(BackendServer server) {
        return server.events().stream().filter(e -> e.startsWith("offer:referrer_info:")).count();
    }

    @Test
    public void referrerIsParsedStoredAndUploadedOnce() throws Exception {
        BackendServer server = BackendStandIn.start(BackendStandIn.freePort());
        try {
            // Both singletons are cleared so the client connects afresh and no upload flag from an
            // earlier test is read.
            InstallReferrerClient.instance = null;
            ReferrerPreferences.instance = null;
            SessionConfig.countryCode = "adid-1"; // the advertising id, read by the start's environment check
            assertTrue(new AuthApi().loginWithInviteCode("").hasValue);
            Application app = RuntimeEnvironment.getApplication();
            AppStoreStandIn.install(app, "utm_source=fb_ads&utm_medium=cpc&utm_campaign=spring");
            app.onCreate(); // the app's start, now with the store on the device

            // Waits until the preferences mark the referrer as uploaded, before the stored fields
            // are checked.
            assertTrue(BackendStandIn.await(() -> ReferrerPreferences.getInstance().getBoolean("SP_IS_UPLOAD_REFERRER")));
            InstallReferrer stored = ReferrerPreferences.getInstance().readReferrerData();
            assertEquals("fb_ads", stored.getReferrerCustomInfo().getUtmSource());
            assertEquals("spring", stored.getReferrerCustomInfo().getUtmCampaign());
            assertEquals("fb_ads", SessionConfig.defaultValue);
            assertEquals(1, referrerUploads(server));
            assertTrue(server.events().stream().anyMatch(e -> e.startsWith("offer:referrer_info:")
                    && e.contains("\"utmSource\":\"fb_ads\"")));

            // The next start reuses the stored referrer and does not upload it again.
            long scheduled = ((ThreadPoolExecutor) OfferEventTracker.executor).getTaskCount();
            // connect returning true with an unchanged task count means the stored referrer was
            // used without queuing another upload.
            assertTrue(InstallReferrerClient.getInstance().connect());
            assertEquals(scheduled, ((ThreadPoolExecutor) OfferEventTracker.executor).getTaskCount());
            assertEquals(1, referrerUploads(server));
        } finally {
            server.stop();
        }
    }
}
