/*
 * Receives ResultBox results and can be given a ListenerSet.
 */
package app.mvp;

public interface Target {

    void onResult(ResultBox<?> data);

    void setListeners(ListenerSet listeners);
}
