/*
 * Two final ValueHolder subclasses that both bind the payload type to Integer and differ only by
 * class name.
 */
package app.model5;

import app.mvp.ValueHolder;

/**
 * Typed {@link ValueHolder} subclasses.
 */
public class IntDataHolder<D> extends app.mvp.ValueHolder<D> {

    public static final class IntValueHolder extends IntDataHolder<Integer> {
    }

    public static final class IntStateHolder extends IntDataHolder<Integer> {
    }
}
