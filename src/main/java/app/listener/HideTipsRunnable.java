/*
 * Posted task that hides the main screen's tip area with GONE; both tip runnables post it with a
 * five-second delay.
 */
package app.listener;

import android.view.View;

import com.brirotix.offer.main.ui.NorsaRenMainActivity;


public final class HideTipsRunnable implements Runnable {

    public final NorsaRenMainActivity activity;

    public HideTipsRunnable(NorsaRenMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.content.rightLayout.setVisibility(View.GONE);
    }
}
