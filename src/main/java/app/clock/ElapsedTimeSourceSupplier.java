/*
 * Supplier making a new ElapsedRealtimeSource on every get; Holder keeps one shared supplier
 * instance.
 */
package app.clock;

import app.function.ValueSupplier;

public final class ElapsedTimeSourceSupplier implements ValueSupplier {
    @Override
    public final Object get() {
        return new ElapsedRealtimeSource();
    }

    public static final class Holder {
        public static final ElapsedTimeSourceSupplier INSTANCE = new ElapsedTimeSourceSupplier();
    }
}
