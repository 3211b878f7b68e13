/*
 * Click listener that finishes the given settings activity whenever the view it is attached to is
 * tapped.
 */
package app.personcenter;

import android.view.View;

import com.brirotix.offer.main.ui.my.SettingActivity;

public class BackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

    public BackClickListener(SettingActivity activity) {
        this.activity = activity;
    }
}
