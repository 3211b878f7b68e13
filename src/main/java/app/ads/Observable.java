/*
 * Abstract base type that declares only an empty Observer interface.
 */
package app.ads;

public abstract class Observable {
    public interface Observer {
    }
}
