/*
 * Starts the splash screen while its API host points to a free port with nothing listening, and
 * expects the retry page instead of the main screen. A backend server is then started on that same
 * port, and the swipe-refresh listener is called directly as a pull would call it. The splash must
 * then log in, store a login token, start the main screen and finish.
 */
package com.brirotix.offer.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsaren.promote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.info.AppCoreInfo;
import app.info.ServerConfig;
import backend.BackendServer;
import testsupport.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashLoginTest {

    @Test
    public void withoutServerShowsRetryPage_pullAfterServerStartsLogsInAndOpensMain() throws Exception {
        // A port found free now, kept so that the server started later listens on the same address
        // the splash already uses.
        int port = BackendStandIn.freePort();
        ServerConfig.apiHost = "127.0.0.1:" + port; // nothing listens there yet
        NorsaRenSplashActivity splash = Robolectric.buildActivity(NorsaRenSplashActivity.class).setup().get();
        SwipeRefreshLayout layout = splash.binding.refreshLayout;
        assertTrue("retry page", BackendStandIn.await(() -> splash.findViewById(R.id.earn_daily_base_view_tips_email_layout) != null));
        View retry = splash.findViewById(R.id.earn_daily_base_view_tips_root);
        // Checks that the retry page is actually visible with a non-zero size, not just inflated.
        assertTrue("retry page laid out", BackendStandIn.await(() -> retry.isShown() && retry.getWidth() > 0 && retry.getHeight() > 0));
        assertTrue(layout.isEnabled());
        assertNull(shadowOf(splash).getNextStartedActivity());

        BackendServer server = BackendStandIn.start(port);
        try {
            // SwipeRefreshLayout keeps its listener in the private mListener field; reflection
            // reads it because no pull gesture is simulated.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh(); // the user's pull
            Intent[] started = new Intent[1];
            assertTrue("main started", BackendStandIn.await(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null));
            assertEquals("com.brirotix.offer.main.ui.NorsaRenMainActivity", started[0].getComponent().getClassName());
            assertFalse(AppCoreInfo.getInstance().getString("LOGIN_TOKEN", "").isEmpty());
            assertTrue(splash.isFinishing());
        } finally {
            // Stops the server even if an assertion failed.
            server.stop();
        }
    }
}
