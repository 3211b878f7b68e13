/*
 * Supplier making a new WallTimeSource on every get; Holder keeps one shared supplier instance.
 */
package app.clock;

import app.function.ValueSupplier;

public final class WallTimeSourceSupplier implements ValueSupplier {
    @Override
    public final Object get() {
        return new WallTimeSource();
    }

    public static final class Holder {
        public static final WallTimeSourceSupplier INSTANCE = new WallTimeSourceSupplier();
    }
}
