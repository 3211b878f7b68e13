/*
 * Base presenter that owns a model built by createModel, keeps weak references to its view
 * listener set and its loader, and passes values to the view through forwardToView. When its
 * action list is non-empty, the constructor registers a BroadcastRelay on the shared AppContext
 * context. release undoes this setup: it clears the listeners of each MainThreadDispatcher field
 * on the model, unregisters from EventBus, and unregisters the receiver if one was created.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brirotix.offer.framework.base.BaseBroadcastReceiver;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;

import app.context.AppContext;
import app.events.EventBus;
import app.mvp.ListenerSet;
import app.mvp.Loader;
import app.mvp.MainThreadDispatcher;
import app.mvp.Marker;
import app.mvp.ResultListener;
import app.mvp.Target;
import app.mvp.ValueHolder;

public abstract class BroadcastPresenter<M extends Marker> implements EventBus.EventListener, ResultListener, Target {

    /**
     * Holds the presenter weakly, so the registered receiver, which the context keeps, does not
     * keep the presenter reachable.
     */
    public static final class BroadcastRelay extends BaseBroadcastReceiver {

        public final WeakReference<BroadcastPresenter<?>> presenterRef;

        public BroadcastRelay(BroadcastPresenter<?> presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            BroadcastPresenter<?> presentor = presenterRef.get();
        }

    }

    public WeakReference<ListenerSet> viewRef;

    public WeakReference<Loader> listenerRef;

    public final M model;

    public BroadcastRelay receiver;

    public BroadcastPresenter() {

        ArrayList<String> actions = new ArrayList<>();
        if (actions.size() > 0) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            receiver = new BroadcastRelay(this);

            // A registerReceiver failure is printed and swallowed. receiver stays set anyway, so
            // release still tries to unregister it and catches that failure too.
            try { AppContext.context.registerReceiver(receiver, filter); }
            catch (Throwable throwable) { throwable.printStackTrace(); }
        }

        // createModel is a virtual call made from the base constructor, so subclass field
        // initializers have not run yet and it must not depend on them.
        this.model = createModel();
    }

    @Override
    public final void setListeners(ListenerSet view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public final void onStart(Loader listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public abstract M createModel();

    public final void release() {

        if (model != null) {
            //! 获取到所有注册的 成员变量
            Field[] fields = model.getClass().getDeclaredFields();

            // Only fields declared on the model's own class are scanned, not inherited ones.
            // setAccessible lets private fields be read.
            try {
                //循环，把所有的 dispatcher都给清空了
                for (Field f : fields) {
                    //允许访问到该类的 私有属性
                    f.setAccessible(true);
                    Object classInst = f.get(model);

                    if (classInst instanceof MainThreadDispatcher) {
                        ((MainThreadDispatcher) classInst).listeners.clear();
                    }

                }

            } catch (IllegalAccessException e) {
                // The try wraps the whole loop, so an IllegalAccessException stops it and later
                // dispatcher fields keep their listeners.
                e.printStackTrace();
            }

        }

        EventBus.registry.unregister(this);

        if (receiver != null) {
            try { AppContext.context.unregisterReceiver(receiver); }
            catch (Throwable throwable) { throwable.printStackTrace(); }
        }

    }

    /**
     * EventBus分发事件，供子类实现
     */
    @Override
    public void onEvent(String class_name, Object... event) {

    }

    /**
     * 传送结果数据 给 View接口
     */
    public final void forwardToView(ValueHolder<?> v) {
        // The value is dropped silently when no view was set or the view has been garbage
        // collected.
        if (viewRef != null) {
            ListenerSet view = viewRef.get();
            if (view != null) {
                view.dispatch(v);
            }
        }
    }

}
