package app.reflect;

import kotlin.jvm.internal.CallableReference;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class PropertyReferenceBase extends CallableReference implements KProperty {
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PropertyReferenceBase) {
            PropertyReferenceBase callableReference = (PropertyReferenceBase)other;
            return this.getOwner().equals(callableReference.getOwner()) && this.getName().equals(callableReference.getName()) && this.getSignature().equals(callableReference.getSignature()) && AppUtils.objectsEqual(this.getBoundReceiver(), callableReference.getBoundReceiver());
        }
        if (other instanceof KProperty) {
            return other.equals(this.compute());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
    }

    @Override
    public String toString() {
        KCallable reflected = this.compute();
        if (reflected != this) {
            return reflected.toString();
        } else {
            return "property " + this.getName() + " (Kotlin reflection is not available)";
        }
    }

    public PropertyReferenceBase() {
    }

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    public KProperty getReflected() {
        return (KProperty)super.getReflected();
    }

    public PropertyReferenceBase(Object receiver) {
        super(receiver);
    }


    @Override
    public boolean isConst() {
        return this.getReflected().isConst();
    }

    @Override
    public boolean isLateinit() {
        return this.getReflected().isLateinit();
    }
}
