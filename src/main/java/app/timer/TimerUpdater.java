package app.timer;

import com.brirotix.offer.main.widget.TimerView;

import app.task.timer.TimerTickListener;
import app.task.timer.TimerViewController;

public final class TimerUpdater
    implements Runnable {

    public TimerUpdater(final TimerView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        final TimerView.OnTimingListener listener = this.view.onTimingListener;
        if (listener != null) {
            final TimerViewController owner = (
                    (TimerTickListener) listener
            ).owner;
            if (!owner.messageReceived) {
                final TimerView timerView = owner.timerView;
                timerView.reset();
                timerView.start();
            }
        }
    }

    public final TimerView view;
}
