/*
 * Factory with two modes fixed by its constructor: id 0 chooses between a request reporter and a
 * basic fallback reporter, and id 1 builds a listener set from an event source and the default
 * executor. Both modes throw NullPointerException rather than return null.
 */
package app.ads.core;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import executors.ExecutorProviders;
import listeners.ListenerModule;

public final class ProvidesFactory implements InstanceFactory {
   public final InstanceProvider firstProvider;
   public final InstanceProvider secondProvider;
   public final int providerId;
   public final Object moduleArg;

   public ProvidesFactory(ListenerModule module, InstanceProvider provider) {
      DefaultExecutorProvider executorProvider = ExecutorProviders.defaultExecutor;
      // This constructor sets id 1 and pairs the given provider with
      // ExecutorProviders.defaultExecutor as the second provider.
      this.providerId = 1;
      this.moduleArg = module;
      this.firstProvider = provider;
      this.secondProvider = executorProvider;
   }

   public ProvidesFactory(InstanceProvider first, InstanceProvider second, InstanceProvider third) {
      this.providerId = 0;
      this.firstProvider = first;
      this.secondProvider = second;
      this.moduleArg = third;
   }

   @Override
   public final Object get() {
      switch (this.providerId) {
         case 0:
            // All three providers are queried before the choice, so each get() runs even for the
            // reporter that ends up dropped.
            AdLoadState loadState = (AdLoadState)this.firstProvider.get();
            Object reporter = (RequestReporter)this.secondProvider.get();
            BasicReporter fallback = (BasicReporter)((InstanceProvider)this.moduleArg).get();
            // The request reporter is kept only when a load state is current and the
            // preferRequestReporter flag is on; a current state with the flag off, or no current
            // state at all, gives the fallback.
            if (loadState.current() != null) {
               Flag flag = AdFlags.preferRequestReporter;
               if (!FlagStore.instance.values.get(flag).booleanValue()) {
                  reporter = fallback;
               }
            } else {
               reporter = fallback;
            }

            Objects.requireNonNull(reporter, "Cannot return null from a non-@Nullable @Provides method");
            return reporter;
         default:
            Set listeners = ListenerModule.listenerSet((EventSource)this.firstProvider.get(), (Executor)this.secondProvider.get());
            Objects.requireNonNull(listeners, "Cannot return null from a non-@Nullable @Provides method");
            return listeners;
      }
   }
}
