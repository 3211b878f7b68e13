/*
 * Keeps one scheduled task in step with the runtime's active state. The constructor registers the
 * instance with AdRuntime.instance.stateMonitor, which calls onActiveChanged. Going inactive
 * cancels the future and records its remaining wait; going active again reschedules pendingTask
 * for that remainder. Mutable state is read and written under the instance lock.
 */
package app.ads.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

import runtime.AdRuntime;
import timekeeping.Clock;

public final class DelayedTaskScheduler implements ActiveStateListener {
   public final Clock clock;
   @GuardedBy("this")
   public long lastScheduledTime = -1L;
   @GuardedBy("this")
   public long remainingDelay = -1L;
   @GuardedBy("this")
   public Runnable pendingTask = null;
   @GuardedBy("this")
   public boolean paused = false;
   public final ScheduledExecutorService service;
   @GuardedBy("this")
   public ScheduledFuture<?> scheduledFuture;

   public DelayedTaskScheduler(ScheduledExecutorService service, Clock clock) {
      this.service = service;
      this.clock = clock;
      AdRuntime.instance.stateMonitor.addListener(this);
   }

   // Pausing cancels the pending task and keeps its remaining delay so it can be rescheduled when active again.
   @Override
   public final void onActiveChanged(boolean active) {
      if (!active) {
         synchronized(this) {
            // The paused flag turns a repeated inactive call into a no-op, so the stored remainder
            // is not overwritten.
            if (!this.paused) {
               if (this.scheduledFuture != null && !this.scheduledFuture.isDone()) {
                  this.scheduledFuture.cancel(true);
                  // Deadline minus now; for example, 10,000 − 7,500 gives 2,500 ms still to wait
                  // after resuming.
                  this.remainingDelay = this.lastScheduledTime - this.clock.currentTimeMillis();
               } else {
                  this.remainingDelay = -1L;
               }

               this.paused = true;
            }
         }
      } else {
         synchronized(this) {
            if (this.paused) {
               // Reschedules only when time remained and the pause had cancelled the future; a
               // remainder of zero or less, or -1 when nothing was pending, leaves the task
               // unscheduled.
               if (this.remainingDelay > 0L && this.scheduledFuture != null && this.scheduledFuture.isCancelled()) {
                  this.scheduledFuture = this.service.schedule(this.pendingTask, this.remainingDelay, TimeUnit.MILLISECONDS);
               }

               this.paused = false;
            }
         }
      }

   }
}
