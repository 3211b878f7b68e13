/*
 * Instance factory whose providerId picks what get() builds from its two providers: id 0 makes a
 * ControllerBinding, id 1 a ContextWatcher, and any other id a SinkBinding. create() fixes id 0.
 * Each get() call builds a new object from fresh get() calls on both providers.
 */
package app.ads.core;

import android.content.Context;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ContextFactory implements InstanceFactory {
   public final int providerId;
   public final InstanceProvider firstArg;
   public final InstanceProvider secondArg;

   public ContextFactory(InstanceProvider firstArg, InstanceProvider secondArg, int providerId) {
      this.providerId = providerId;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   public static ContextFactory create(InstanceProvider firstArg, InstanceProvider secondArg) {
      return new ContextFactory(firstArg, secondArg, 0);
   }

   @Override
   public final Object get() {
      // The casts require the providers to supply the types expected for the chosen id; a mismatch
      // throws ClassCastException.
      switch (this.providerId) {
         case 0:
            AdController controller = (AdController)this.firstArg.get();
            Executor controllerExecutor = (Executor)this.secondArg.get();
            return new ControllerBinding<>(controller, controllerExecutor);
         case 1:
            Context context = (Context)this.firstArg.get();
            WatcherConfig config = (WatcherConfig)this.secondArg.get();
            // Each watcher gets its own new, empty set.
            return new ContextWatcher(context, new HashSet<>(), config);
         default:
            Executor sinkExecutor = (Executor)this.firstArg.get();
            EventSink sink = (EventSink)this.secondArg.get();
            return new SinkBinding(sinkExecutor, sink);
      }
   }
}
