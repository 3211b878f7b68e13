package app.reflect;

import java.util.Objects;

import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class PropertyReferenceImpl extends ReflectiveElementBase implements KMutableProperty0 {
    public PropertyReferenceImpl(Object receiver) {
        super(receiver);
    }

    @Override
    public KProperty0.Getter getGetter() {
        return ((KMutableProperty0)this.getReflected()).getGetter();
    }

    @Override
    public KMutableProperty0.Setter getSetter() {
        return ((KMutableProperty0)this.getReflected()).getSetter();
    }

    @Override
    public KCallable computeReflected() {
        Objects.requireNonNull(ReflectionFactoryHolder.factory);
        return this;
    }

    public PropertyReferenceImpl(Object receiver, Class owner, String name, String signature, int i) {
        super(receiver, owner, name, signature, i);
    }

    public KProperty.Getter getGetter_2() {
        return this.getGetter();
    }

    public KMutableProperty.Setter getSetter_2() {
        return this.getSetter();
    }

    @Override
    public Object invoke() {
        return this.get();
    }

    public PropertyReferenceImpl() {
    }

    @Override
    public Object getDelegate() {
        return ((KMutableProperty0)this.getReflected()).getDelegate();
    }
}
