/*
 * Routes named events to listeners that are held only weakly, delivering each callback on the main
 * thread through a per-listener Handler. register creates or reuses a MainListenerHandler and
 * records it in three maps of the shared static registry: event name to handlers, handler to event
 * names, and weak reference to handler. post looks up the handlers for a name and sends each one a
 * Message carrying a pooled EventMessage; handleMessage calls the listener and returns the message
 * to the pool. The static methods and unregister touch the maps only while holding the lock on
 * listenersByKey, and entries for collected listeners are swept at most once every ten seconds.
 */
package app.events;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class EventBus {

    /**
     * Single shared registry; its listenersByKey map doubles as the monitor that guards all of its
     * other maps and its cleanup time.
     */
    public static final ListenerRegistry registry = new ListenerRegistry();

    static {
        new ArrayMap<>();
    }


    /**
     * Implementations are reachable only through a WeakReference, so the caller must keep its own
     * strong reference or callbacks stop once the listener is collected.
     */
    public interface EventListener {
        /**
         * 回调事件
         *
         * @param eventName 事件的唯一标识
         * @param args      携带的数据
         */
        void onEvent(String eventName, Object... args);
    }


    /**
     * 注册Event监听器
     *
     * @param listener  事件监听器
     * @param eventName 要监听的事件名称
     */
    public static void register(final EventListener listener, final String eventName) {
        final ListenerRegistry reg = registry;
        // A null listener or a null or empty name is ignored without error.
        if (listener == null || TextUtils.isEmpty(eventName)) return;
        synchronized (reg.listenersByKey) {
            // Sweeps handlers of collected listeners before adding new entries; the sweep is
            // throttled, so most calls return from it at once.
            reg.expungeStale();
            ListenerHandler lh = null;
            if (TextUtils.isEmpty(eventName)) {
            } else {
                // The search covers only this name's list, so a listener registered under a second
                // name gets a second handler; unregister later finds all of them through
                // listenersByRef.
                final List<ListenerHandler> lhs0 = reg.listenersByKey.get(eventName);
                if (lhs0 != null && lhs0.size() > 0) {
                    for (int i = 0, z = lhs0.size(); i < z; i++) {
                        final ListenerHandler lh0 = lhs0.get(i);
                        if (lh0 != null && ListenerHandler.isSameListener(lh0, listener)) {
                            lh = lh0;
                            break;
                        }
                    }
                }
            }
            if (lh == null) {
                // The weak reference is the map key because it is the same object the
                // ReferenceQueue later yields, which lets expungeStale map it back to this
                // handler.
                lh = new MainListenerHandler(listener, reg.refQueue);
                reg.listenersByRef.put(lh.listenerRef, lh);
            }

            // The handler is added by identity only once, so registering the same listener and
            // name twice does not cause duplicate deliveries.
            List<ListenerHandler> listeners = reg.listenersByKey.get(eventName);
            if (listeners != null) {
                boolean handlerInList = false;
                for (int i = 0, z = listeners.size(); i < z; i++) {
                    if (listeners.get(i) == lh) {
                        handlerInList = true;
                        break;
                    }
                }

                if (!handlerInList) {
                    listeners.add(lh);
                }
            } else {
                listeners = new ArrayList<>();
                listeners.add(lh);
                reg.listenersByKey.put(eventName, listeners);
            }


            // Reverse index of names per handler, kept free of duplicates; removeListener walks it
            // to drop the handler from each name's list.
            List<String> keys = reg.keysByListener.get(lh);
            if (keys != null) {
                boolean keyInList = false;
                for (int i = 0, z = keys.size(); i < z; i++) {
                    if (eventName.equals(keys.get(i))) {
                        keyInList = true;
                        break;
                    }
                }
                if (!keyInList) {
                    keys.add(eventName);
                }
            } else {
                keys = new ArrayList<>();
                keys.add(eventName);
                reg.keysByListener.put(lh, keys);
            }
        }
    }

    /**
     * 触发全局事件
     *
     * @param eventName 事件名称
     * @param args      事件携带的参数
     */
    public static void post(final String eventName, final Object... args) {
        final ListenerRegistry reg = registry;
        // Delivery is asynchronous: each handler only enqueues a message for the main looper, so
        // onEvent runs after post returns, even when post is called on the main thread.
        synchronized (reg.listenersByKey) {
            final List<ListenerHandler> listeners = reg.listenersByKey.get(eventName);

            // An unknown name or an empty list sends nothing.
            if (listeners == null || listeners.size() <= 0) return;
            for (int i = 0, z = listeners.size(); i < z; i++) {
                final ListenerHandler handler = listeners.get(i);
//                    回调到交互线程
                if (handler != null) {
                    // Each handler gets its own EventMessage because handleMessage pools the
                    // message after a single delivery; the args array itself is shared by all
                    // recipients.
                    final EventMessage eventMessage = EventMessage.obtain();
                    eventMessage.name = eventName;
                    eventMessage.args = args;
                    final Message m = handler.obtainMessage();
                    m.obj = eventMessage;
                    m.sendToTarget();
                }
            }
        }
    }


    public static final class MainListenerHandler extends ListenerHandler {

        public MainListenerHandler(final EventListener listener, final ReferenceQueue<EventListener> refQueue) {
            // Binding to the main looper makes every onEvent from this subclass run on the UI
            // thread.
            super(listener, refQueue, Looper.getMainLooper());
        }
    }


    public static class ListenerHandler extends Handler {
        /**
         * 当前Handler对应的EventListener
         */
        public final WeakReference<EventListener> listenerRef;

        public ListenerHandler(final EventListener listener, final ReferenceQueue<EventListener> refQueue, final Looper looper) {
            super(looper);
            // Registering the reference with the registry's queue makes it appear there once the
            // listener is collected.
            listenerRef = new WeakReference<EventListener>(listener, refQueue);
        }


        /**
         * Compares by identity; a handler whose listener has been collected matches nothing, and a
         * null listener never matches.
         */
        public static boolean isSameListener(final ListenerHandler lh, final EventListener listener) {
            if (listener == null) return false;
            final EventListener eventListener = lh.listenerRef.get();
            if (eventListener != null) {
                return listener == eventListener;
            }
            return false;
        }


        @Override
        public final void handleMessage(final Message msg) {
            // Messages still queued for a collected listener are dropped here without calling
            // anything.
            final EventListener listener = listenerRef.get();
            if (listener == null) {
                return;
            }
            final EventMessage eventMessage = (EventMessage) msg.obj;
            try {
                if (eventMessage != null) {
                    // The message returns to the pool only when onEvent completes normally; if it
                    // throws, the catch skips pooling and the message is left to the garbage
                    // collector.
                    listener.onEvent(eventMessage.name, eventMessage.args);
                    // 放回复用池，最多保留10个
                    synchronized (EventMessage.poolLock) {
                        if (EventMessage.poolSize < 10) {
                            eventMessage.next = EventMessage.pool;
                            EventMessage.pool = eventMessage;
                            EventMessage.poolSize++;
                        }
                    }
                } else {
                    // A message without an EventMessage still notifies the listener, with a null
                    // name and an empty args array.
                    listener.onEvent(null);
                }
            } catch (Exception e) {
                // Listener exceptions are printed and swallowed so one failing listener does not
                // crash the main looper.
                e.printStackTrace();
            }
        }
    }


    public static final class ListenerRegistry {

        static {
            new HandlerThread(EventBus.class.getName());
        }

        /**
         * Handler to every event name it is registered under; the reverse of listenersByKey.
         */
        public final ArrayMap<ListenerHandler, List<String>> keysByListener;

        /**
         * Event name to its handlers in registration order; its monitor is the lock for all
         * registry state.
         */
        public final ArrayMap<String, List<ListenerHandler>> listenersByKey;

        /**
         * Weak reference to handler; lets unregister enumerate every handler and lets expungeStale
         * resolve a queued reference.
         */
        public final ArrayMap<WeakReference<EventListener>, ListenerHandler> listenersByRef;

        /**
         * Receives each listener's weak reference after that listener is collected.
         */
        public final ReferenceQueue<EventListener> refQueue;

        /**
         * 上次清理的时间
         */
        public long lastCleanupTime;


        public ListenerRegistry() {
            keysByListener = new ArrayMap<>();
            listenersByKey = new ArrayMap<>();
            listenersByRef = new ArrayMap<>();
            refQueue = new ReferenceQueue<>();
            lastCleanupTime = -1;
        }

        /**
         * Removes every handler bound to the listener under all names and discards their
         * still-queued messages, so none of those reaches onEvent afterwards.
         */
        public final void unregister(final EventListener listener) {
            if (listener == null) return;
            synchronized (listenersByKey) {
                final ArrayList<ListenerHandler> handlers = new ArrayList<>();
                for (final ListenerHandler handler : listenersByRef.values()) {
                    if (handler != null && ListenerHandler.isSameListener(handler, listener)) {
                        handlers.add(handler);
                        removeListener(handler);
                        handler.removeCallbacksAndMessages(null);
                    }
                }
                // Removal from listenersByRef waits for this second loop because the first loop
                // iterates over that map's values view.
                for (final ListenerHandler handler : handlers) {
                    listenersByRef.remove(handler.listenerRef);
                }
                handlers.clear();
                expungeStale();
            }
        }

        /**
         * 清理掉被内存回收的Event监听器
         */
        public final void expungeStale() {
            // -1 marks that no sweep has run: the first call only starts the clock, so nothing is
            // expunged until a call at least ten seconds later.
            if (lastCleanupTime == -1) {
                lastCleanupTime = System.currentTimeMillis();
                return;
            }
            if (System.currentTimeMillis() - lastCleanupTime < 10 * 1000) {
                return;
            }
            lastCleanupTime = System.currentTimeMillis();
            try {
                Reference<? extends EventListener> ref;
                long timeout = 10L;
                // Each remove waits up to 10 ms; the loop drains everything already queued and
                // ends on the first empty wait, so each real sweep blocks at least 10 ms while the
                // registry lock is held.
                while ((ref = refQueue.remove(timeout)) != null) {
                    // A reference already removed by unregister yields null here, which
                    // removeListener ignores.
                    final ListenerHandler handler = listenersByRef.remove(ref);
                    removeListener(handler);
                }
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Drops the handler from each of its names and deletes any name left with an empty list;
         * it leaves listenersByRef untouched, so both callers remove that entry themselves.
         */
        public final void removeListener(final ListenerHandler handler) {
            if (handler == null) {
                return;
            }

            final List<String> keys = keysByListener.remove(handler);
            if (keys == null || keys.size() == 0) {
                return;
            }

            for (int i = 0, z = keys.size(); i < z; i++) {
                final String key = keys.get(i);
                final List<ListenerHandler> listeners = listenersByKey.get(key);
                if (listeners != null) {
                    listeners.remove(handler);
                    if (listeners.size() == 0) {
                        listenersByKey.remove(key);
                    }
                }
            }
        }
    }


    /**
     * 事件消息数据结构<br>
     * <p>
     * 复用机制
     */
    public static final class EventMessage {
        /**
         * Head of a singly linked free list chained through next; it and poolSize change only
         * under poolLock.
         */
        public static EventMessage pool;

        /**
         * Count of messages on the free list; handleMessage stops adding once it reaches its cap.
         */
        public static int poolSize;

        public static final Object poolLock = new Object();

        public EventMessage next;

        public String name;

        public Object[] args;

        /**
         * A reused message has its link, name and args cleared before return, so nothing from an
         * earlier event carries over; callers fill name and args themselves, as post does.
         */
        public static EventMessage obtain() {
            final EventMessage message;
            synchronized (poolLock) {
                if (pool != null) {
//                    取列头的msg
                    message = pool;
                    pool = pool.next;
                    message.next = null;
                    poolSize--;

                    message.args = null;
                    message.name = null;
                } else {
//                    无了，新创建一个msg
                    message = new EventMessage();
                }
            }
            return message;
        }
    }


}
