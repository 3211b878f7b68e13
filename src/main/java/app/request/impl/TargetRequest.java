/*
 * Kind-1 request descriptor whose list methods read the presenter and listener holder fields of
 * ResourceRequest.LoaderRequest directly.
 */
package app.request.impl;

import java.util.ArrayList;
import java.util.List;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.mvp.ResultListener;
import app.mvp.Target;

public abstract class TargetRequest extends TypedRequest {

    @Override
    public final List<ResultListener> getListeners() {
        // The cast requires this object to be a LoaderRequest; a null holder yields null rather
        // than an empty list.
        WeakListenerHolder listenerHolder = ((ResourceRequest.LoaderRequest) this).listenerHolder;
        if (listenerHolder != null) {
            List<ResultListener> listeners = new ArrayList<>(1);
            listeners.add(listenerHolder);
            return listeners;
        }
        return null;
    }

    @Override
    public final List<Target> getTargets() {
        BroadcastPresenter<?> presenter = ((ResourceRequest.LoaderRequest) this).presenter;
        if (presenter != null) {
            List<Target> targets = new ArrayList<>(1);
            targets.add(presenter);
            return targets;
        }
        return null;
    }

    public TargetRequest() {
        // Kind 1 makes getLoader return a loader that delivers on the shared loader thread.
        super(1);
    }
}
