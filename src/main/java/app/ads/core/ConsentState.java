/*
 * Abstract type whose subclasses supply a string key and two boolean flags.
 */
package app.ads.core;

public abstract class ConsentState {
   public abstract String getKey();

   public abstract boolean isRequired();

   public abstract boolean isEnabled();
}
