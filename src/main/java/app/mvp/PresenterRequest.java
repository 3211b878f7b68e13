/*
 * Describes one request: its listeners and targets, plus factories for the ListenerSet and Loader
 * that wire them.
 */
package app.mvp;

import java.util.List;

public abstract class PresenterRequest {

    public ListenerSet listeners;
    public Loader loader;

    public abstract List<ResultListener> getListeners();

    public abstract ListenerSet getListenerSet();

    public abstract List<Target> getTargets();

    public abstract Loader getLoader();
}
