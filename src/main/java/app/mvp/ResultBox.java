/*
 * Mutable holder whose getValue casts unchecked, so mismatches surface at the caller.
 */
package app.mvp;

public class ResultBox<M> {

    public M value;

    public final <T> T getValue() {
        try {
            return (T) value;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
