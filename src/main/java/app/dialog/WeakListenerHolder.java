/*
 * Keeps the Loader passed to onStart in a weak reference and hands result boxes to it through
 * notifyListener, dropping them when none was set or it was collected.
 */
package app.dialog;

import java.lang.ref.WeakReference;

import app.mvp.Loader;
import app.mvp.ResultBox;
import app.mvp.ResultListener;

public abstract class WeakListenerHolder implements ResultListener {

    public WeakReference<Loader> listenerRef = null;

    public final void notifyListener(ResultBox<?> v) {
        if (listenerRef != null) {
            Loader l = listenerRef.get();

            if (l != null) {
                l.load(v);
            }

        }

    }

    @Override
    public final void onStart(Loader listener) {
        listenerRef = new WeakReference<>(listener);
    }

}
