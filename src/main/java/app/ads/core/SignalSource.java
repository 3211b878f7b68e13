/*
 * Interface that turns a signal request into a signal result.
 */
package app.ads.core;

public interface SignalSource {
   SignalResult createSignal(SignalRequest<?> request);
}
