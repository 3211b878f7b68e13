/*
 * Builds request descriptors for a weakly held Target, wiring it to a BroadcastPresenter and a
 * WeakListenerHolder made once by subclass factories. With a presenter, two descriptors come back:
 * one pairs the target with the presenter as listener, and one pairs the presenter as target with
 * the listener holder; without one, a single descriptor pairs the target directly with the
 * listener holder. clearTargets drops the target and releases the presenter.
 */
package app.request.impl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.mvp.Marker;
import app.mvp.PresenterRequest;
import app.mvp.ResultListener;
import app.mvp.Target;

public abstract class ResourceRequest extends AbstractRequest {

    /**
     * Weak so this request does not keep the target alive; once cleared or collected, getTarget
     * returns null and getTargets yields null.
     */
    public final WeakReference<Target> targetRef;
    public BroadcastPresenter<?> loaderRequest;
    public WeakListenerHolder listenerRequest;

    public ResourceRequest(Target target) {
        this.targetRef = new WeakReference<>(target);
    }

    @Override
    public final List<PresenterRequest> getRequests() {
        // Factories run lazily and their results are cached; a factory that returns null is called
        // again on the next getRequests.
        if (loaderRequest == null) {
            loaderRequest = createLoaderRequest();
        }
        if (listenerRequest == null) {
            listenerRequest = createListenerRequest();
        }
        List<PresenterRequest> requests;
        if (loaderRequest != null) {
            requests = new ArrayList<>(2);
            // WeakTargetRequest has kind 0 and LoaderRequest kind 1, so their getLoader results
            // deliver on the main looper and on the shared loader thread respectively.
            requests.add(new WeakTargetRequest(targetRef, loaderRequest));
            requests.add(new LoaderRequest(loaderRequest, listenerRequest));
        } else {
            requests = new ArrayList<>(1);
            requests.add(new WeakValueRequest(targetRef, listenerRequest));
        }
        return requests;
    }

    public abstract BroadcastPresenter<?> createLoaderRequest();

    public abstract WeakListenerHolder createListenerRequest();

    /**
     * Descriptor whose target is the presenter and whose listener is the holder; TargetRequest
     * reads these two fields directly when building its lists.
     */
    public static final class LoaderRequest extends TargetRequest {

        public final BroadcastPresenter<?> presenter;
        public final WeakListenerHolder listenerHolder;

        public LoaderRequest(BroadcastPresenter<?> presenter, WeakListenerHolder listenerHolder) {
            this.presenter = presenter;
            this.listenerHolder = listenerHolder;
        }

        @Override
        public Target getTarget() {
            return presenter;
        }

        @Override
        public ResultListener getListener() {
            return listenerHolder;
        }
    }

    public static final class WeakTargetRequest extends TypedRequest {

        public final WeakReference<Target> targetRef;
        public final BroadcastPresenter<?> presenter;

        public WeakTargetRequest(WeakReference<Target> reference, BroadcastPresenter<?> presenter2) {
            super(0);
            this.targetRef = reference;
            this.presenter = presenter2;
        }

        @Override
        public Target getTarget() {
            return this.targetRef.get();
        }

        @Override
        public ResultListener getListener() {
            return this.presenter;
        }
    }

    public static final class WeakValueRequest extends TypedRequest {

        public final WeakReference<Target> targetRef;
        public final WeakListenerHolder listenerHolder;

        public WeakValueRequest(WeakReference<Target> reference, WeakListenerHolder listener) {
            super(0);
            this.targetRef = reference;
            this.listenerHolder = listener;
        }

        @Override
        public Target getTarget() {
            return this.targetRef.get();
        }

        @Override
        public ResultListener getListener() {
            return this.listenerHolder;
        }
    }

    public final Marker getLoadedTarget() {
        return loaderRequest != null ? loaderRequest.model : null;
    }

    @Override
    public final void clearTargets() {
        super.clearTargets();
        // Clearing the shared reference also empties the target of every descriptor already built
        // from it.
        targetRef.clear();
        if (loaderRequest != null) {
            loaderRequest.release();
        }
    }

    @Override
    public final List<Marker> getMarkers() {
        // Returns a one-element list with the presenter's model, or null when there is no
        // presenter or no model.
        Marker loadedTarget = getLoadedTarget();
        if (loadedTarget != null) {
            List<Marker> targets = new ArrayList<>();
            targets.add(loadedTarget);
            return targets;
        }
        return null;
    }
}
