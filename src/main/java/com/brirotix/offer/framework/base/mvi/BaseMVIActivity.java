/*
 * Base activity that creates a presenter after the platform onCreate and attaches it, then
 * detaches it in onDestroy before the platform teardown. createPresenter may return null, and both
 * lifecycle hooks then skip the presenter. postToView sends view messages to a ListenerSet that
 * setListeners holds only weakly, so a message is dropped if setListeners has not been called yet
 * or the set has been garbage collected.
 */
package com.brirotix.offer.framework.base.mvi;

import android.os.Bundle;

import com.brirotix.offer.framework.base.BaseActivity;

import java.lang.ref.WeakReference;

import app.mvp.ListenerSet;
import app.mvp.Target;
import app.mvp.ValueHolder;
import app.presenter.Presenter;

public abstract class BaseMVIActivity<L extends Presenter> extends BaseActivity implements Target {

    public L presenter;
    public WeakReference<ListenerSet> viewRef;

    public abstract L createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    public final void postToView(ValueHolder<?> message) {
        if (null == viewRef) {
            return;
        }
        ListenerSet listeners = viewRef.get();
        if (null == listeners) {
            return;
        }
        listeners.dispatch(message);
    }

    @Override
    public final void setListeners(ListenerSet listeners) {
        viewRef = new WeakReference<>(listeners);
    }
}
