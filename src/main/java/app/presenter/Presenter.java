package app.presenter;

import java.util.List;

import app.mvp.ListenerSet;
import app.mvp.Loader;
import app.mvp.PresenterRequest;
import app.mvp.ResultListener;
import app.mvp.Target;

/**
 * Joins each request's listeners and targets: listeners hear the values posted to the request's
 * listener set and get its loader, targets get what the loader loads and the listener set to post
 * to. The sets and loaders hold both sides weakly, so this presenter keeps them in its requests.
 */
public abstract class Presenter {

    public List<PresenterRequest> requests;

    public abstract List<PresenterRequest> getRequests();

    public void attach() {
        requests = getRequests();
        if (requests == null) {
            return;
        }
        for (PresenterRequest request : requests) {
            ListenerSet listenerSet = request.getListenerSet();
            Loader loader = request.getLoader();
            List<ResultListener> listeners = request.getListeners();
            if (listeners != null) {
                for (ResultListener listener : listeners) {
                    listenerSet.addListener(listener);
                    listener.onStart(loader);
                }
            }
            List<Target> targets = request.getTargets();
            if (targets != null) {
                for (Target target : targets) {
                    if (target != null) {
                        loader.addTarget(target);
                        target.setListeners(listenerSet);
                    }
                }
            }
            request.listeners = listenerSet;
            request.loader = loader;
        }
    }

    public void detach() {
        if (requests != null) {
            for (PresenterRequest request : requests) {
                if (request.listeners != null) {
                    request.listeners.clear();
                }
                if (request.loader != null) {
                    request.loader.clearTargets();
                }
            }
        }
        clearTargets();
    }

    public void clearTargets() {
        requests = null;
    }
}
