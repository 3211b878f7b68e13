package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.brirotix.offer.main.ui.NorsaRenWebViewActivity;
import com.brirotix.offer.main.widget.TimerView;

import app.ad.TaskReporter;
import app.task.timer.TimerViewController;

/**
 * Touch listener for the web view activity that updates a reading tracker and a browse timer on
 * every touch. It returns false, so the touch is never consumed and still reaches the view.
 */
public final class WebTouchListener implements View.OnTouchListener {

    public final NorsaRenWebViewActivity activity;

    public WebTouchListener(NorsaRenWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //阅读检测
        TaskReporter.DurationTimer tracker = activity.readingTracker;
        // Tracks only while resumed, and gaps count only once startTime is set. A touch 20 s after
        // resumeTime adds 20000 ms to pausedTime; one 10 s after adds nothing.
        if (tracker.isResumed) {
            if (tracker.startTime > 0L) {
                // gaps of 15s or more between touches count as idle time
                long idle = System.currentTimeMillis() - tracker.resumeTime;
                if (idle >= 15000L) {
                    tracker.pausedTime += idle;
                }
            }
            // Reset on every tracked touch, so the next gap is measured from this touch.
            tracker.resumeTime = System.currentTimeMillis();
        }
        //浏览时长检测
        TimerViewController controller = activity.timerState;
        // While the controller is stopped, a touch restarts the timer view if it is not running
        // and clears messageReceived.
        if (controller.stopped) {
            TimerView timerView = controller.timerView;
            if (timerView != null) {
                if (!timerView.isRunning()) {
                    controller.timerView.start();
                }
                controller.messageReceived = false;
                // Removing any pending message 0 before scheduling a new one keeps a single 15 s
                // countdown, always measured from the latest touch.
                controller.handler.removeMessages(0);
                controller.handler.sendEmptyMessageDelayed(0, 15000L);
            }
        }

        return false;
    }
}
