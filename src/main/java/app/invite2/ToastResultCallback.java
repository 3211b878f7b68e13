/*
 * Shows each string it receives as a toast.
 */
package app.invite2;

import app.ad.ToastHelper;
import app.mvp.MainThreadDispatcher;

public final class ToastResultCallback extends MainThreadDispatcher.VersionedListener<String> {
    @Override
    public final void onValue(String result) {
        ToastHelper.showToast(result);
    }
}
