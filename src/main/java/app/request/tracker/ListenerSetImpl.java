/*
 * Holds listeners through weak references and calls each live one synchronously, under a lock,
 * when a value is dispatched.
 */
package app.request.tracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.mvp.ListenerSet;
import app.mvp.ResultListener;
import app.mvp.ValueHolder;

public final class ListenerSetImpl implements ListenerSet {

    public final ArrayList<WeakReference<ResultListener>> listeners = new ArrayList<>();

    @Override
    public final void clear() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    @Override
    public final void dispatch(ValueHolder<?> data) {
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                // Collected listeners are skipped but their entries stay until clear; adding the
                // same listener twice makes it receive each dispatch twice.
                ResultListener listener = listeners.get(i).get();
                if (listener != null) {
                    listener.onResult(data);
                }
            }
        }
    }

    @Override
    public final void addListener(ResultListener listener) {
        synchronized (listeners) {
            listeners.add(new WeakReference<>(listener));
        }
    }
}
