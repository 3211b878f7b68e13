package app.reflect;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KClass;

public class MutablePropertyReference extends PropertyReferenceImpl {
    public MutablePropertyReference(Class owner, String name, String signature, int i) {
        super(NO_RECEIVER, owner, name, signature, i);
    }

    public MutablePropertyReference(Object receiver, Class owner, String name, String signature, int i) {
        super(receiver, owner, name, signature, i);
    }

    public MutablePropertyReference(KDeclarationContainer container, String name, String signature) {
        super(NO_RECEIVER, ((ClassBasedDeclarationContainer)container).getJClass(), name, signature, container instanceof KClass ^ true ? 1 : 0);
    }

    @Override
    public Object get() {
        return this.getGetter().call();
    }

    public void set(Object object) {
        this.getSetter().call(object);
    }
}
