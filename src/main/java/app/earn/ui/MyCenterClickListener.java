/*
 * Stateless click handler, shared through one static instance, that opens MyActivity from
 * whichever activity is currently on top of ActivityStack.
 */
package app.earn.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brirotix.offer.main.ui.my.MyActivity;
import app.activity.ActivityStack;

public final class MyCenterClickListener implements View.OnClickListener {

    public static final MyCenterClickListener instance = new MyCenterClickListener();

    @Override
    public final void onClick(View view) {
        int DEFAULT_POSITION = NorsaRenMainFragment.DEFAULT_POSITION;
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no top activity the click does nothing.
        if (activity != null) {
            activity.startActivity(new Intent(activity, MyActivity.class));
        }
    }

}
