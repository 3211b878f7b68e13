/*
 * Passes the incoming error, cast to Throwable, to the callback's onFailure and returns an already
 * completed future holding null.
 */
package app.ads.core;

public final class FailureHandler implements AsyncTransform {
   public final ResultCallback listener;

   public FailureHandler(ResultCallback listener) {
      this.listener = listener;
   }

   @Override
   public final ListenableResult apply(Object error) {
      this.listener.onFailure((Throwable)error);
      return FutureUtils.immediateFuture(null);
   }
}
