/*
 * Long-pressing the bound view copies SessionConfig.countryCode to the clipboard through AppUtils.
 * When that copy reports success, a toast confirms it.
 */
package app.personcenter;

import android.view.View;

import app.ad.ToastHelper;
import app.config.SessionConfig;
import app.reflect.AppUtils;
import com.brirotix.offer.main.ui.my.NorsaRenActivity;

public final class CopyCodeLongClickListener implements View.OnLongClickListener {
    public final NorsaRenActivity activity;

    public CopyCodeLongClickListener(NorsaRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (AppUtils.copyToClipboard(activity, SessionConfig.countryCode)) {
            ToastHelper.showToast("copy success");
        }
        // Returning false reports the long click as not consumed, so the view's other long-click
        // handling can still run.
        return false;
    }
}
