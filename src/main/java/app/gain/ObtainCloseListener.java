/*
 * Click handler that finishes the ObtainActivity it was built with, closing that screen.
 */
package app.gain;

import android.view.View;

import com.brirotix.offer.main.ui.gain.ObtainActivity;

public final class ObtainCloseListener implements View.OnClickListener{
    public final ObtainActivity activity;
    public ObtainCloseListener(ObtainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
