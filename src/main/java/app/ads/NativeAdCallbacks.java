/*
 * Groups two empty interfaces, Observer and Listener, with no methods.
 */
package app.ads;

public interface NativeAdCallbacks {
    interface Observer {
    }

    interface Listener {
    }
}
