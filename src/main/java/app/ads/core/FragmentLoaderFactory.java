/*
 * Builds and starts an asynchronous LoadedItem loader per request: createLoader puts the owner and
 * extras into the argument builder, builds LoaderArgs from it, and gives those args, the stored
 * lifecycle and the loader provider to a new component builder from the host before building and
 * loading.
 */
package app.ads.core;

import android.os.Bundle;

import java.util.Objects;

public final class FragmentLoaderFactory extends BaseLoaderFactory<LoadedItem> {
   public final ComponentHost host;
   public final LoaderProvider loaderFactory;
   public final LoaderArgs.Builder argsBuilder;
   public final LifecycleHolder lifecycle;

   public FragmentLoaderFactory(ComponentHost host, LoaderProvider loaderFactory, LoaderArgs.Builder argsBuilder, LifecycleHolder lifecycle) {
      this.host = host;
      this.loaderFactory = loaderFactory;
      this.argsBuilder = argsBuilder;
      this.lifecycle = lifecycle;
   }

   @Override
   public final AsyncResult<LoadedItem> createLoader(RequestContext owner, Bundle extras) {
      ComponentBuilder builder = this.host.newBuilder();
      // The argument builder is the same object on every call, so each call overwrites its owner
      // and extras before the LoaderArgs is built.
      LoaderArgs.Builder args = this.argsBuilder;
      args.owner = owner;
      args.extras = extras;
      LoaderArgs fragmentFactory = new LoaderArgs(args);
      Objects.requireNonNull(builder);
      builder.arguments = fragmentFactory;
      LifecycleHolder lifecycleHolder = this.lifecycle;
      // A null dependency throws NullPointerException here, before build is reached.
      Objects.requireNonNull(lifecycleHolder);
      builder.lifecycle = lifecycleHolder;
      LoaderProvider provider = this.loaderFactory;
      Objects.requireNonNull(provider);
      builder.loaderFactory = provider;
      return builder.build().loader().load();
   }
}
