/*
 * Plain mutable holder for one value passed to ResultListener.onResult.
 */
package app.mvp;

public class ValueHolder<M> {

    public M value;
}
