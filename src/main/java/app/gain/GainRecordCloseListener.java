/*
 * Click handler that finishes the GainRecordActivity it was built with, closing that screen.
 */
package app.gain;

import android.view.View;

import com.brirotix.offer.main.ui.gain.GainRecordActivity;

public final class GainRecordCloseListener implements View.OnClickListener{
    public final GainRecordActivity activity;
    public GainRecordCloseListener(GainRecordActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
