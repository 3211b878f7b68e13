/*
 * Holds a current value and passes each new value to registered listeners on the Android main
 * thread. setValue bumps a version counter and posts one message per listener whose version lags,
 * carrying that listener and the value. handleMessage runs on the main looper, calls onValue, then
 * recycles the carrier into a static pool shared by all instances.
 */
package app.mvp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public final class MainThreadDispatcher<D>  extends Handler {

    public D value;

    public MainThreadDispatcher() {
        super(Looper.getMainLooper());
    }

    public short version = -1;
    public final ArrayList<VersionedListener<D>> listeners = new ArrayList<>();



    public static abstract class VersionedListener<D> {
        public short version = -1;
        public abstract void onValue(D value);
    }

    @Override
    public final void handleMessage(Message msg) {
        // An exception from onValue skips the pool return below and is only printed, so one
        // failing listener does not stop later messages.
        try {
            PooledMessage pooledMessage = (PooledMessage) msg.obj;
            VersionedListener<?> listener = pooledMessage.listener;
            ((VersionedListener<Object>) listener).onValue(pooledMessage.payload);
            // return the message to the pool, which holds at most 10
            synchronized (PooledMessage.poolLock) {
                if (PooledMessage.poolSize < 10) {
                    pooledMessage.next = PooledMessage.pool;
                    PooledMessage.pool = pooledMessage;
                    PooledMessage.poolSize++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class PooledMessage {

        public VersionedListener<?> listener;
        public Object payload;

        public static PooledMessage pool;
        public static int poolSize = 0;

        public PooledMessage next;

        public static final Object poolLock = new Object();
    }

    public final void setValue(D value) {
        version++;
        this.value = value;
        for (int i = 0; i < listeners.size(); i++) {
            VersionedListener<D> listener = listeners.get(i);
            if (listener != null) {
                // Starting from -1, the first setValue makes version 0, so a new listener (version
                // -1) is included; the listener's version is raised before posting.
                if (listener.version < version) {
                    listener.version = version;

                    // take a message from the pool, or create one if the pool is empty
                    PooledMessage pooledMessage;
                    synchronized (PooledMessage.poolLock) {
                        pooledMessage = PooledMessage.pool;
                        if (pooledMessage != null) {
                            PooledMessage.pool = pooledMessage.next;
                            pooledMessage.next = null;
                            PooledMessage.poolSize--;
                            pooledMessage.payload = null;
                            pooledMessage.listener = null;
                        }
                    }
                    if (pooledMessage == null) {
                        pooledMessage = new PooledMessage();
                    }
                    pooledMessage.listener = listener;
                    // The payload is read now, so a later setValue does not change what this
                    // message delivers.
                    pooledMessage.payload = this.value;

                    Message msg = this.obtainMessage();
                    msg.obj = pooledMessage;
                    msg.sendToTarget();
                }
            }
        }
    }

    /**
     * Removes an earlier registration of the same instance first, so re-adding moves it to the end
     * instead of duplicating it; nothing is delivered until the next setValue.
     */
    public final void addListener(VersionedListener<D> listener) {
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) == listener) {
                listeners.remove(i);
                break;
            }
        }
        listeners.add(listener);
    }

    public final void updateValue(D newValue) {
        // Compares by reference: an equal but distinct object still triggers setValue, while
        // passing the same object again is ignored.
        if (newValue == value) {
            return;
        }
        setValue(newValue);
    }
}
