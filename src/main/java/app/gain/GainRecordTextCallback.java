/*
 * Shows a received string as HTML in the record header's tip text. A null or empty value hides the
 * tip with GONE, so its space collapses.
 */
package app.gain;

import android.text.TextUtils;
import android.view.View;

import app.events.HtmlUtils;
import app.mvp.MainThreadDispatcher;

import com.brirotix.offer.main.ui.gain.GainRecordActivity;

public final class GainRecordTextCallback extends MainThreadDispatcher.VersionedListener<String> {

    public final GainRecordActivity activity;

    public GainRecordTextCallback(GainRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String data) {
        if (!TextUtils.isEmpty(data)) {
            activity.headerBinding.tipText.setVisibility(View.VISIBLE);
            activity.headerBinding.tipText.setText(HtmlUtils.fromHtml(data));
        } else {
            activity.headerBinding.tipText.setVisibility(View.GONE);
        }
    }
}
