/*
 * Instance factory whose providerId decides how get() uses providerArg. Id 0 builds a new
 * ServiceBundle after a null check on the service module's config, and id 1 returns the
 * KeyedConfig value. Id 2 returns the preferences themselves, and other ids wrap the dispatcher
 * from an InstanceProvider in a new AdEventRelay.
 */
package app.ads.core;

import java.util.Objects;

import runtime.ServiceBundle;

public final class ProviderFactory2 implements InstanceFactory {
   public final int providerId;
   public final Object providerArg;

   public ProviderFactory2(Object providerArg, int providerId) {
      this.providerId = providerId;
      this.providerArg = providerArg;
   }

   public static ProviderFactory2 createForAdapter(KeyedConfig config) {
      return new ProviderFactory2(config, 1);
   }

   @Override
   public final Object get() {
      // providerArg must have the type its id expects, or the cast throws.
      switch (this.providerId) {
         case 0:
            Objects.requireNonNull(((ServiceConfig)((ServiceModule)this.providerArg).config));
            return new ServiceBundle(new RequestParams(), new ResponseParser(), new AdMapper(), new AdFormatter());
         case 1:
            return ((KeyedConfig)this.providerArg).value;
         case 2:
            LocalPreferences preferences = (LocalPreferences)this.providerArg;
            Objects.requireNonNull(preferences);
            return preferences;
         default:
            EventDispatcher dispatcher = (EventDispatcher)((InstanceProvider)this.providerArg).get();
            return new AdEventRelay(dispatcher);
      }
   }
}
