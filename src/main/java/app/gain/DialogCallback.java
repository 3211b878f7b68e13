/*
 * Handles a result string for GainFragment. A non-empty value opens a GainResultDialog unless one
 * is already showing, and whenever the network is available an empty Result is forwarded to the
 * fragment's view, even for an empty value.
 */
package app.gain;

import android.text.TextUtils;

import app.model2.Result;
import app.mvp.MainThreadDispatcher;
import app.network.NetworkUtils;

public final class DialogCallback extends MainThreadDispatcher.VersionedListener<String> {
    public final GainFragment fragment;
    public DialogCallback(GainFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onValue(String data) {

        if (fragment.getActivity() != null && !TextUtils.isEmpty(data)) {
            // Skips creation while a result dialog is visible, so results arriving quickly do not
            // stack dialogs.
            if (fragment.resultDialog == null || !fragment.resultDialog.isShowing()) {
                fragment.resultDialog = new GainResultDialog(fragment.getActivity(), data);
                fragment.resultDialog.show();
            }
        }
        if (NetworkUtils.isNetworkAvailable()) {
            fragment.forwardToView(new Result.Empty());
        }
    }
}
