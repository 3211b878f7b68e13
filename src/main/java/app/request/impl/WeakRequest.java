/*
 * Builds a single request descriptor pairing a weakly held Target with a fixed listener list of an
 * ActivityEventReceiver and a LoadPageHandler. The list is created on the first getRequests call
 * and reused afterwards. Each descriptor gets its own copy and has kind 0, so its loader delivers
 * on the main looper.
 */
package app.request.impl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.dialog.WeakListenerHolder;
import app.mvp.Marker;
import app.mvp.PresenterRequest;
import app.mvp.ResultListener;
import app.mvp.Target;
import activities.ActivityEventReceiver;
import app.signin.LoadPageHandler;

public abstract class WeakRequest extends AbstractRequest {

    public final WeakReference<Target> targetRef;

    public ArrayList<ResultListener> listeners;

    public WeakRequest(Target target) {
        this.targetRef = new WeakReference<>(target);
    }

    @Override
    public final List<PresenterRequest> getRequests() {
        if (listeners == null) {
            ArrayList<ResultListener> listeners = new ArrayList<>();
            listeners.add(new ActivityEventReceiver());
            listeners.add(new LoadPageHandler());
            this.listeners = listeners;
        }
        List<PresenterRequest> requests = new ArrayList<>(1);
        requests.add(new WeakListRequest(targetRef, listeners));
        return requests;
    }

    public static final class WeakListRequest extends TypedRequest {

        public final WeakReference<Target> targetRef;
        public final ArrayList<ResultListener> listeners;

        public WeakListRequest(WeakReference<Target> reference, List<ResultListener> list) {
            super(0);
            this.targetRef = reference;
            // Copying means later changes to the outer list do not reach descriptors already
            // built.
            this.listeners = new ArrayList<>(list);
        }

        @Override
        public List<ResultListener> getListeners() {
            // Returns the copied list itself, so callers share it and can change it.
            return this.listeners;
        }

        @Override
        public Target getTarget() {
            return this.targetRef.get();
        }
    }

    @Override
    public final void clearTargets() {
        super.clearTargets();
        // Clears the shared weak reference, so every descriptor built earlier now reports no
        // target.
        targetRef.clear();
        if (listeners != null && listeners.size() > 0) {
            // the elements are only walked as WeakListenerHolder, nothing is done with them
            for (WeakListenerHolder weakListenerHolder : (ArrayList<WeakListenerHolder>) (ArrayList<?>) listeners) {
            }
        }
    }

    @Override
    public final List<Marker> getMarkers() {
        // Always a new empty list, never null.
        return new ArrayList<>();
    }
}
