package app.reflect;

import java.util.Objects;

import app.reflection.MutableProperty;
import app.reflection.MutableSetter;
import app.reflection.ReceiverlessProperty;
import app.reflection.ReflectCallable;
import app.reflection.ReflectProperty;

public abstract class PropertyReferenceImpl extends ReflectiveElementBase implements MutableProperty {
    public PropertyReferenceImpl(Object receiver) {
        super(receiver);
    }

    @Override
    public ReceiverlessProperty.Getter getGetter() {
        return ((MutableProperty)this.getReflected()).getGetter();
    }

    @Override
    public MutableProperty.Setter getSetter() {
        return ((MutableProperty)this.getReflected()).getSetter();
    }

    @Override
    public ReflectCallable computeReflected() {
        Objects.requireNonNull(ReflectionFactoryHolder.factory);
        return this;
    }

    public PropertyReferenceImpl(Object receiver, Class owner, String name, String signature, int i) {
        super(receiver, owner, name, signature, i);
    }

    public ReflectProperty.Getter getGetter_2() {
        return this.getGetter();
    }

    public MutableSetter getSetter_2() {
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
        return ((MutableProperty)this.getReflected()).getDelegate();
    }
}
