/*
 * Runs one of two deferred jobs chosen by mode. Mode 0 reports a load failure to a remote
 * listener, and any other mode fetches a value and hands it to a waiting thread. target and extra
 * are cast per mode, so callers must pair a ListenerHolder with a FailureReason, or a SyncLoadTask
 * with an AtomicReference.
 */
package app.ads.core;

import android.os.RemoteException;

import app.ads.request.FailureReason;
import app.ads.util.FailureReasons;
import app.loader.FetchMode;
import app.loader.SyncLoadTask;

import java.util.concurrent.atomic.AtomicReference;

public final class AsyncRemoteTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object extra;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    ((AdLoadListener) ((ListenerHolder) target).listener).onAdFailedToLoad(FailureReasons.toCode((FailureReason) extra));
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
                break;
            default:
                // Holding the reference's monitor is required before notify can be called. The
                // finally block wakes the waiter even when fetch throws, and in that case the
                // reference keeps its old value.
                synchronized ((AtomicReference) extra) {
                    try {
                        ((AtomicReference) extra).set(((SyncLoadTask) target).loader.source.fetch(((SyncLoadTask) target).loader.getSettings().getKey(), FetchMode.DEFAULT));
                    } finally {
                        // Wake up the thread waiting for the result
                        ((AtomicReference) extra).notify();
                    }
                }
        }
    }

    public AsyncRemoteTask(Object target, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }
}
