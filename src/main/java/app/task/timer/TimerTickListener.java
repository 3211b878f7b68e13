/*
 * Timing listener for a TimerView that keeps the TimerViewController it was created for.
 */
package app.task.timer;

import com.brirotix.offer.main.widget.TimerView;

public final class TimerTickListener implements TimerView.OnTimingListener {
    public final TimerViewController owner;

    public TimerTickListener(TimerViewController owner) {
        this.owner = owner;
    }
}
