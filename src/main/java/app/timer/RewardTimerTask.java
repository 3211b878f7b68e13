package app.timer;

import com.brirotix.offer.main.widget.TimerView;

import app.events.BackgroundExecutor;
import app.events.EventBus;

import app.task.timer.TimerRewardTask;
import app.task.timer.TimerViewController;

public final class RewardTimerTask implements Runnable {

  public RewardTimerTask(TimerView view) {
    this.view = view;
  }

  @Override
  public final void run() {

    if (this.view.onTimingListener != null) {

      // At most one reward request per second; otherwise only notify listeners.
      if (TimerViewController.enabled || System.currentTimeMillis()
          - TimerViewController.lastTick < 1000L) {
        EventBus.post("BUS_TIMER_REWARD_RES");
      } else {
        TimerViewController.lastTick = System.currentTimeMillis();

        BackgroundExecutor.execute(TimerRewardTask.instance);
      }
    }
  }

  public final TimerView view;
}
