/*
 * Stateless Callable whose call() returns null; INSTANCE is the shared copy.
 */
package app.ads.core;

import java.util.concurrent.Callable;

public final class NullCallable implements Callable<Object> {
    public static final NullCallable INSTANCE = new NullCallable();

    @Override
    public final Object call() {
        return null;
    }
}
