/*
 * Shows a received string as a toast, ignoring null or empty values so no blank toast appears.
 */
package app.gain;

import android.text.TextUtils;

import app.ad.ToastHelper;
import app.mvp.MainThreadDispatcher;

public final class LogCallback extends MainThreadDispatcher.VersionedListener<String>{
    @Override
    public void onValue(String data) {
        if (!TextUtils.isEmpty(data)) {
            ToastHelper.showToast(data);
        }
    }
}
