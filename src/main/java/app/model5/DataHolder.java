/*
 * Fixes the ValueHolder payload type: each nested final subclass binds D to a concrete type
 * (Object, Integer or RewardOfferItem), so callers can refer to a named, non-generic holder class.
 */
package app.model5;

import app.mvp.ValueHolder;
import app.task.model.RewardOfferItem;

/**
 * Typed {@link ValueHolder} subclasses.
 */
public class DataHolder<D> extends app.mvp.ValueHolder<D> {

    /**
     * Four of these nested classes share the Object payload type and two share Integer; they
     * differ only by class, not by what they hold.
     */
    public static final class ObjectHolder extends DataHolder<Object> {
    }

    public static final class ObjectEventHolder extends DataHolder<Object> {
    }

    public static final class IntegerHolder extends DataHolder<Integer> {
    }

    public static final class ObjectStateHolder extends DataHolder<Object> {
    }

    public static final class AdvertHolder extends DataHolder<RewardOfferItem> {
    }

    public static final class ObjectResultHolder extends DataHolder<Object> {
    }

    public static final class IntegerCounter extends DataHolder<Integer> {
    }
}
