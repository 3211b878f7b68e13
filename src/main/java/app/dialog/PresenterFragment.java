/*
 * Fragment base that creates its presenter in onCreate, attaches it, and detaches it in
 * onDestroyView. Values reach a weakly held listener set through forwardToView.
 */
package app.dialog;

import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.dialog.style.BaseFragment;
import app.mvp.ListenerSet;
import app.mvp.ResultBox;
import app.mvp.Target;
import app.mvp.ValueHolder;
import app.presenter.Presenter;

public abstract class PresenterFragment<L extends Presenter> extends BaseFragment implements Target {

    public WeakReference<ListenerSet> viewRef = null;

    public L presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created and attached after super.onCreate. If it is null, both attach and the detach in onDestroyView are
        // skipped.
        presenter = createPresenter();

        if (presenter != null) {
            presenter.attach();
        }

    }

    /**
     * 创建 Presenter对象
     */
    public abstract L createPresenter();

    @Override
    public final void setListeners(ListenerSet view) {
        // Held weakly so this fragment does not keep the view's listeners alive.
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onResult(ResultBox<?> v) {

    }

    /**
     * Does nothing when no listener set was given or it has been garbage collected.
     */
    public final void forwardToView(ValueHolder<?> v) {

        if (viewRef != null) {
            ListenerSet vv = viewRef.get();

            if (vv != null) {
                vv.dispatch(v);
            }

        }

    }

    @Override
    public void onDestroyView() {

        // Detached before super.onDestroyView unregisters from EventBus.
        if (presenter != null) {
            presenter.detach();
        }

        super.onDestroyView();
    }

}
