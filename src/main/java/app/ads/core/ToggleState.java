/*
 * A pair of mutable flags whose clone() makes a shallow copy through Object.clone.
 */
package app.ads.core;

public final class ToggleState implements Cloneable {

    public boolean locked;
    public boolean enabled;

    @Override
    public Object clone() {
        try {
            return (ToggleState) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot occur, because the class implements Cloneable.
            throw new AssertionError();
        }
    }

}
