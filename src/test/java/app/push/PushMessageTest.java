/*
 * Sends a push intent through the messaging service under Robolectric and checks the notification
 * it posts. A JDK HttpServer on the loopback interface serves a 16 by 8 PNG as the message's
 * image. The test then polls the shadow NotificationManager until one notification appears, and
 * checks its title, text, picture and the intent its full-screen intent would start.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brirotix.offer.base.fcm.MyFirebaseMessagingService;
import com.brirotix.offer.main.ui.NorsaRenMainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import javax.imageio.ImageIO;

/** A push message with title, body, image and jumpType shows a notification that opens the tab. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void messageShowsNotificationWithItsImageAndJumpType() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real PNG encoded with ImageIO, so the image decoding gets valid bytes.
        ImageIO.write(new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port, which is read back when the image URL is
        // built.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/banner.png", exchange -> {
            // The content length is the exact byte count, so the body is sent in full before the
            // exchange is closed.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        try {
            // Mirrors the action and extra keys of a delivered FCM message; jumpType is carried as
            // a plain extra.
            Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
            push.putExtra("gcm.notification.title", "Bonus");
            push.putExtra("gcm.notification.body", "Claim your coins");
            push.putExtra("gcm.notification.image", "http://127.0.0.1:" + images.getAddress().getPort() + "/banner.png");
            push.putExtra("jumpType", "3");
            Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            // Up to 100 tries 100 ms apart, about ten seconds, idling the main looper each time,
            // so a notification posted after later work is still seen.
            for (int i = 0; i < 100 && shown.isEmpty(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                shown = shadowOf(manager).getAllNotifications();
            }
            assertEquals(1, shown.size());
            Notification notification = shown.get(0);
            assertEquals("Bonus", notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Claim your coins", notification.extras.getString(Notification.EXTRA_TEXT));
            // A non-null picture shows the image was fetched from the local server and attached.
            assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
            // The tap target is read from fullScreenIntent; it must open the main screen with the
            // same jumpType.
            Intent tap = shadowOf(notification.fullScreenIntent).getSavedIntent();
            assertEquals(NorsaRenMainActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals("3", tap.getStringExtra("jumpType"));
        } finally {
            // Stops the image server with no delay, even when an assertion fails.
            images.stop(0);
        }
    }
}
