/*
 * Starts the splash activity against BackendStandIn with shieldCheat set and checks that it ends
 * on a showing CommonDialog with a "Notice" title, a fixed message prefix and a button that has a
 * click listener. The second test runs a shell command through ShellExecutor's shared instance and
 * counts the output lines it gets back.
 */
package com.brirotix.offer.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.listener.CommonDialog;
import app.shell.ShellExecutor;
import backend.BackendServer;
import testsupport.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashRejectTest {

    @Test
    public void shieldedConfigAndFailedDeviceCheckShowTheExitDialog() throws Exception {
        // Port 0 lets the server pick any free port, and BackendStandIn.start then points
        // ServerConfig.apiHost at the port it got.
        BackendServer server = BackendStandIn.start(0);
        server.shieldCheat = true;
        try {
            Robolectric.buildActivity(NorsaRenSplashActivity.class).setup();
            // The dialog appears only after background work, so this polls through await instead
            // of asserting right after setup. Both checks are needed: the latest dialog could be
            // of another type, or already dismissed.
            assertTrue("exit dialog", BackendStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
            assertEquals("Notice", dialog.binding.valueText.getText().toString());
            assertTrue(dialog.binding.labelText.getText().toString().startsWith("This device cannot use the app. (e0x002#"));
            View button = dialog.binding.actionButton;
            // The height stays 0 until the main looper runs a layout pass, which await drives.
            assertTrue("button laid out", BackendStandIn.await(() -> button.getHeight() > 0));
            assertTrue(button.hasOnClickListeners());
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop();
        }
    }

    /**
     * seq prints 30000 lines, more than the pipe holds, so the count matches only if the output is
     * read to its end. The timeout makes a blocked read fail the test instead of hanging it.
     */
    @Test(timeout = 60000)
    public void theDeviceChecksShellReadsAnOutputLargerThanThePipeWhole() {
        String output = ShellExecutor.InstanceHolder.instance.runShell("seq 1 30000");
        assertEquals(30000, output.split("\n").length);
    }
}
