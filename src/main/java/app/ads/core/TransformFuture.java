/*
 * Future whose value is the source's result passed through a synchronous Transform: doTransform
 * calls apply on the input, and setResult completes this future through set.
 */
package app.ads.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class TransformFuture<I, O> extends AbstractTransformFuture {
   public TransformFuture(ListenableResult<? extends I> source, Transform<? super I, ? extends O> function) {
      super(source, function);
   }

   @Override
   public final void setResult(@NullableDecl Object result) {
      this.set(result);
   }

   @Override
   @NullableDecl
   public final Object doTransform(Object function, @NullableDecl Object input) {
      return ((Transform)function).apply(input);
   }
}
