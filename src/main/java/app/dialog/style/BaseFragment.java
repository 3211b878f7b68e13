/*
 * Fragment base that takes its view from getContentView or, if that is null, inflates getLayoutId.
 * When its view is destroyed it unregisters itself from EventBus if it is a listener. It also
 * shows toasts on the UI thread.
 */
package app.dialog.style;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.events.EventBus;

public abstract class BaseFragment extends LazyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = getContentView();
        // A non-null getContentView wins. Otherwise getLayoutId must be overridden, because the
        // default 0 is not a layout resource.
        if (contentView != null) { return contentView; }

        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {

        // Only fragments that implement EventBus.EventListener are unregistered. Other fragments
        // go straight to the superclass.
        if (this instanceof EventBus.EventListener) {
            EventBus.registry.unregister((EventBus.EventListener) this);
        }

        super.onDestroyView();
    }

    public int getLayoutId() {
        return 0;
    }

    public View getContentView() {
        return null;
    }

    public final void showToast(final String msg) {

        // Posted to the UI thread, so showToast may be called from any thread. Nothing is shown
        // when getActivity() returns null.
        final Activity activity = getActivity();
        if (activity != null) {

            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

}
