/*
 * Click listener that only hides the main screen's tip area; the invite tip uses it as its tap
 * action.
 */
package app.listener;

import android.view.View;

import com.brirotix.offer.main.ui.NorsaRenMainActivity;


/**
 * 点击
 */
public final class MainTipClickListener implements View.OnClickListener {

    public final NorsaRenMainActivity activity;

    public MainTipClickListener(NorsaRenMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.content.rightLayout.setVisibility(View.GONE);
    }
}
