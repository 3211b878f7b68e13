/*
 * Keeps weak references to receivers and forwards each delivered value to them through Android
 * Handlers, each bound to the looper chosen when its receiver was tracked. track registers a
 * receiver, reusing its handler if one exists, and appends that handler to the delivery list.
 * deliver hands the value to every listed handler, which passes it on only if its receiver still
 * exists. cleanUp prunes collected receivers at most once per ten seconds, and the listeners list
 * is the lock for track, deliver and clear.
 */
package app.request.tracker;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.ArrayMap;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.events.EventBus;
import app.mvp.ResultBox;
import app.mvp.ResultListener;
import app.mvp.Target;
import app.mvp.ValueHolder;

public final class ReferenceTracker<R, D> {

    /**
     * Delivery list; it can hold the same handler more than once, once per track call.
     */
    public final ArrayList<TrackedHandler<R>> listeners = new ArrayList<>();
    public final ArrayMap<Reference<R>, TrackedHandler<R>> trackers = new ArrayMap<>();
    public final ReferenceQueue<R> referenceQueue = new ReferenceQueue<>();

    public final static HandlerThread loaderThread = new HandlerThread(EventBus.class.getName());

    public long lastCleanup = -1;

    public final void cleanUp() {
        // The first call only records the time. Later calls return unless 10000 ms have passed:
        // last run at 5000 ms, a call at 12000 ms skips and one at 15000 ms proceeds.
        if (lastCleanup == -1) {
            lastCleanup = System.currentTimeMillis();
            return;
        }
        if (System.currentTimeMillis() - lastCleanup < 10000) {
            return;
        }
        lastCleanup = System.currentTimeMillis();
        try {
            Reference<? extends R> ref;
            // remove(10) waits up to 10 ms for each cleared reference, so the loop ends once the
            // queue stays empty that long.
            while ((ref = referenceQueue.remove(10)) != null) {
                TrackedHandler<R> trackedHandler = trackers.remove(ref);
                // Removes the first entry for the drained handler and, before reaching it, any
                // null entries or entries whose receiver is gone; later duplicates of the handler
                // stay.
                for (int i = 0; i < listeners.size(); i++) {
                    TrackedHandler<R> listener = listeners.get(i);
                    if (listener == null) {
                        listeners.remove(i);
                        i--;
                    } else if (listener.equals(trackedHandler)) {
                        listeners.remove(i);
                        break;
                    } else if (listener.reference.get() == null) {
                        listeners.remove(i);
                        i--;
                    }
                }
            }
            return;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
    }

    public static class TrackedHandler<R> extends Handler {

        public final WeakReference<R> reference;

        public TrackedHandler(R r, ReferenceQueue<R> referenceQueue, Looper looper) {
            super(looper);
            this.reference = new WeakReference<>(r, referenceQueue);
        }

        @Override
        public final void handleMessage(Message msg) {
            R r = reference.get();
            if (r != null) {
                // A ResultListener takes ValueHolder or null payloads, a Target takes ResultBox or
                // null; a receiver that is both gets null as a ResultListener.
                if (r instanceof ResultListener && (msg.obj instanceof ValueHolder || msg.obj == null)) {
                    ResultListener listener = (ResultListener) r;
                    // Exceptions from the receiver are printed and swallowed so the handler's
                    // looper keeps running.
                    try {
                        listener.onResult((ValueHolder<?>) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (r instanceof Target && (msg.obj instanceof ResultBox || msg.obj == null)) {
                    Target target = (Target) r;
                    try {
                        target.onResult((ResultBox<?>) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public final static class ThreadTarget<R> extends TrackedHandler<R> {

        public ThreadTarget(R r, ReferenceQueue<R> referenceQueue, HandlerThread loaderThread) {
            super(r, referenceQueue, loaderThread.getLooper());

        }
    }

    public final static class MainTarget<R> extends TrackedHandler<R> {

        public MainTarget(R r, ReferenceQueue<R> referenceQueue) {
            super(r, referenceQueue, Looper.getMainLooper());
        }

    }

    public final static class CurrentThreadTarget<R> extends TrackedHandler<R> {

        public CurrentThreadTarget(R r, ReferenceQueue<R> referenceQueue) {
            super(r, referenceQueue, Looper.myLooper());
        }

    }

    /**
     * Uses the calling thread's looper like CurrentThreadTarget, but deliver runs it inline on the
     * delivering thread instead of posting.
     */
    public final static class CallerTarget<R> extends TrackedHandler<R> {

        public CallerTarget(R r, ReferenceQueue<R> referenceQueue) {
            super(r, referenceQueue, Looper.myLooper());
        }
    }

    public final void track(R trackable, int looper) {
        synchronized (listeners) {
            cleanUp();
            TrackedHandler<R> trackedHandler = null;
            for (TrackedHandler<R> tracker : trackers.values()) {
                // An existing handler is matched by receiver identity, so a receiver keeps one
                // handler and one weak reference.
                if (tracker.reference.get() == trackable) {
                    trackedHandler = tracker;
                    break;
                }
            }
            if (trackedHandler == null) {
                // Looper codes: -1 caller-run, 1 main looper, 2 shared loader thread, anything
                // else the current thread's looper.
                if (looper == -1) {
                    trackedHandler = new CallerTarget<>(trackable, referenceQueue);
                } else if (looper == 1) {
                    trackedHandler = new MainTarget<>(trackable, referenceQueue);
                } else if (looper == 2) {
                    HandlerThread handlerThread = loaderThread;
                    synchronized (loaderThread) {
                        // getLooper returns null while the thread is not alive, so the first use
                        // starts it; after the start it waits until the looper exists.
                        if (handlerThread.getLooper() == null) {
                            loaderThread.start();
                        }
                    }
                    trackedHandler = new ThreadTarget<>(trackable, referenceQueue, handlerThread);
                } else {
                    trackedHandler = new CurrentThreadTarget<>(trackable, referenceQueue);
                }
                trackers.put(trackedHandler.reference, trackedHandler);
            }
            // Added even when the handler was reused, so tracking one receiver twice delivers each
            // value to it twice.
            listeners.add(trackedHandler);
        }
    }

    public final void deliver(D value) {
        synchronized (listeners) {
            if (listeners.size() > 0) {
                for (int i = 0; i < listeners.size(); i++) {
                    TrackedHandler<R> trackedHandler = listeners.get(i);
                    if (trackedHandler != null) {
                        Message message = trackedHandler.obtainMessage();
                        message.obj = value;
                        if (trackedHandler instanceof CallerTarget) {
                            // Runs synchronously on the caller's thread while the listeners lock
                            // is held.
                            trackedHandler.handleMessage(message);
                        } else {
                            message.sendToTarget();
                        }
                    }
                }
            }
        }
    }

    public final void clear() {
        synchronized (listeners) {
            listeners.clear();
            trackers.clear();
        }
    }
}
