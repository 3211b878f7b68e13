package app.reflect;

public abstract class ReflectiveElementBase extends PropertyReferenceBase {
    public ReflectiveElementBase(Object receiver, Class owner, String name, String signature, int i) {
        super(receiver, owner, name, signature, i);
    }

    public ReflectiveElementBase(Object receiver) {
        super(receiver);
    }

    public ReflectiveElementBase() {
    }
}
