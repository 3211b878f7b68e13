package app.reflect;

import app.reflection.DeclarationContainer;
import app.reflection.ReflectClass;

public class MutablePropertyReference extends PropertyReferenceImpl {
    public MutablePropertyReference(Class owner, String name, String signature, int i) {
        super(NO_RECEIVER, owner, name, signature, i);
    }

    public MutablePropertyReference(Object receiver, Class owner, String name, String signature, int i) {
        super(receiver, owner, name, signature, i);
    }

    public MutablePropertyReference(DeclarationContainer container, String name, String signature) {
        super(NO_RECEIVER, ((ClassBasedContainer)container).getJavaClass(), name, signature, container instanceof ReflectClass ^ true ? 1 : 0);
    }

    @Override
    public Object get() {
        return this.getGetter().call();
    }

    public void set(Object object) {
        this.getSetter().call(object);
    }
}
