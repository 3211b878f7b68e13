/*
 * Dialog base that keeps a weakly held listener set and a presenter of type L. When the dialog
 * stops, it detaches the presenter before the BaseDialog stop logic runs.
 */
package app.dialog;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.dialog.style.BaseDialog;
import app.mvp.ListenerSet;
import app.mvp.Target;
import app.presenter.Presenter;

public abstract class PresenterDialog<L extends Presenter> extends BaseDialog implements Target {

    public WeakReference<ListenerSet> viewRef;

    /**
     * Not assigned here. If it stays null, onStop skips detach.
     */
    public L presenter;

    public PresenterDialog(Activity ac) {
        super(ac);
    }

    @Override
    public final void setListeners(ListenerSet view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public final void onStop() {

        if (presenter != null) {
            presenter.detach();
        }

        super.onStop();
    }

}
