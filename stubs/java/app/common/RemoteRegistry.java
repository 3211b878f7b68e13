package app.common;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the analytics SDK's remote flag registry (read by app.reflect.AppUtils.fetch): one
 * flag value, unset until the registry is given one.
 */
public final class RemoteRegistry {

    public static final RemoteRegistry instance = new RemoteRegistry();

    public final AtomicReference<Object> flag = new AtomicReference<>();

    public AtomicReference<Object> get() {
        return flag;
    }
}
