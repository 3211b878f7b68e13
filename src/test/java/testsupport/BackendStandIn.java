package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.info.ServerConfig;
import backend.BackendServer;

/**
 * Starts the backend stand-in (stubs/server) on 127.0.0.1 and points the app at it through
 * ServerConfig.apiHost. The keystore comes from -Dbackend.keystore (default target/backend.p12,
 * password -Dbackend.storepass, default changeit); the run trusts it through javax.net.ssl.trustStore.
 */
public final class BackendStandIn {

    public static BackendServer start(int port) throws Exception {
        BackendServer server = BackendServer.start(port, System.getProperty("backend.keystore", "target/backend.p12"),
                System.getProperty("backend.storepass", "changeit"));
        ServerConfig.apiHost = "127.0.0.1:" + server.port();
        return server;
    }

    public static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main looper, 50 ms of its clock a step, until the condition holds (background requests run meanwhile), at most 20 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return false;
    }

    /** How many of the list's data rows (not its header, footer or state rows) are laid out with a height. */
    public static int rowsShown(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getHeight() > 0 && list.getChildViewHolder(row).getItemViewType() == 0) {
                rows++;
            }
        }
        return rows;
    }
}
