/*
 * Contract for a group of ResultListeners that each receive a dispatched ValueHolder.
 */
package app.mvp;

public interface ListenerSet {

    void clear();

    void dispatch(ValueHolder<?> data);

    void addListener(ResultListener listener);
}
