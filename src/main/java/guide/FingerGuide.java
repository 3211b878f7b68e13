/*
 * Reads the stored invite-click time on each refresh: a time within today hides the finger and
 * stops both animations, and anything else shows the finger and starts the button's animation.
 */
package guide;

import android.text.format.DateUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.norsaren.promote.R;

import app.info.AppCoreInfo;

/**
 * Points the finger at the invite button until the button has been tapped today.
 */
public final class FingerGuide {

    public static void refresh(ImageView finger, Button inviteButton) {
        long clickTime = AppCoreInfo.getInstance().getLong("INVITE_BTN_CLICK_TIME");
        // A stored time of zero or less counts as never tapped.
        if (clickTime > 0 && DateUtils.isToday(clickTime)) {
            finger.clearAnimation();
            inviteButton.clearAnimation();
            finger.setVisibility(View.GONE);
            return;
        }
        finger.setVisibility(View.VISIBLE);
        inviteButton.startAnimation(AnimationUtils.loadAnimation(inviteButton.getContext(), R.anim.earn_daily_earn_invite_btn));
    }
}
