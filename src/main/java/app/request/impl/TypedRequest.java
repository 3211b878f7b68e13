/*
 * Request descriptor whose integer kind picks the delivery thread of its loader, and whose
 * listener and target lists are built from at most one listener and one target supplied by
 * subclasses.
 */
package app.request.impl;

import java.util.ArrayList;
import java.util.List;

import app.mvp.ListenerSet;
import app.mvp.Loader;
import app.mvp.PresenterRequest;
import app.mvp.ResultListener;
import app.mvp.Target;
import app.request.tracker.ListenerSetImpl;
import app.request.tracker.TrackerLoader;

public abstract class TypedRequest extends PresenterRequest {

    @Override
    public final ListenerSet getListenerSet() {
        // Both kinds get a fresh ListenerSetImpl on every call.
        switch (kind) {
            case 0:
                return new ListenerSetImpl();
            default:
                return new ListenerSetImpl();
        }

    }

    @Override
    public final Loader getLoader() {
        // Kind 0 gives a loader delivering on the main looper; any other kind gives one delivering
        // on the shared loader thread. A new loader is made on each call.
        switch (kind) {
            case 0:
                return new TrackerLoader(1);
            default:
                return new TrackerLoader(2);
        }
    }

    public final int kind;

    public TypedRequest(int kind) {
        this.kind = kind;
    }

    public ResultListener getListener() {
        return null;
    }

    public abstract Target getTarget();


    @Override
    public List<ResultListener> getListeners() {
        ResultListener listener = getListener();
        if (listener != null) {
            List<ResultListener> listeners = new ArrayList<>(1);
            listeners.add(listener);
            return listeners;
        }
        return null;
    }

    @Override
    public List<Target> getTargets() {
        // Null when the target is absent, for example when its weak reference has been cleared.
        Target target = getTarget();
        if (target != null) {
            List<Target> targets = new ArrayList<>(1);
            targets.add(target);
            return targets;
        }
        return null;
    }
}
