/*
 * Keeps a queue of tasks submitted ahead to the task executor, each made from the shared Callable.
 * take() first tops the queue up to one task and then removes the oldest; both methods lock the
 * pool.
 */
package app.ads.core;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;

import javax.annotation.concurrent.GuardedBy;

public final class TaskPool<T> {
   public final TaskExecutor taskRunner;
   public final Callable<T> taskFactory;
   @GuardedBy("this")
   public final LinkedBlockingDeque pendingTasks;

   public TaskPool(Callable<T> taskFactory, TaskExecutor taskRunner) {
      this.pendingTasks = new LinkedBlockingDeque<>();
      this.taskFactory = taskFactory;
      this.taskRunner = taskRunner;
   }

   public final synchronized ListenableResult<T> take() {
      this.fill(1);
      return (ListenableResult)this.pendingTasks.poll();
   }

   // Submits new tasks until at least count of them are queued.
   public final synchronized void fill(int count) {
      // If the queue already holds count or more tasks, missing is zero or negative and nothing is
      // submitted; for example, fill(3) with two queued tasks adds one.
      int missing = count - this.pendingTasks.size();

      for(int i = 0; i < missing; ++i) {
         this.pendingTasks.add(this.taskRunner.submit(this.taskFactory));
      }

   }
}
