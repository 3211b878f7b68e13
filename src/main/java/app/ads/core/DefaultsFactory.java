/*
 * Each get() returns a new object: kind 0 gives a DefaultRecord, any other kind an IntTriple(27,
 * 28, 29).
 */
package app.ads.core;

public final class DefaultsFactory implements InstanceFactory {
    public final int kind;

    public DefaultsFactory(int i) {
        kind = i;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: return new DefaultRecord();
            default: return new IntTriple(27, 28, 29);
        }
    }
}
