/*
 * Shows an invite tip on the main screen, only for a user whose invite count is zero or less, and
 * at most once per day as judged by DateUtils.isSameDay. The last show time is kept under its own
 * key and overwritten with the current time before the tip is shown. The text comes from the
 * config's invite description when one exists; otherwise the title text is left as it was. The tip
 * hides after five seconds or on tap.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.norsaren.promote.R;
import com.brirotix.offer.main.ui.NorsaRenMainActivity;


import app.config.SessionConfig;
import app.info.AppCoreInfo;
import app.model4.AppConfig;
import app.model4.UserInfo;
import app.util.DateUtils;

/**
 * 邀请提示
 */
public final class InviteTipsRunnable implements Runnable {

    public final NorsaRenMainActivity activity;

    public InviteTipsRunnable(NorsaRenMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UserInfo UserInfo = SessionConfig.baseInfo;
        // A null user, or one with more than zero invites, shows nothing and leaves the stored
        // time unchanged.
        if (UserInfo != null && UserInfo.getInviteNum() <= 0) {
            long lastTime = AppCoreInfo.getInstance().getLong("LAST_INVITE_TIPS_SHOW_TIME");
            if (!DateUtils.isSameDay(lastTime)) {
                long currentTime = System.currentTimeMillis();
                AppCoreInfo.getInstance().putLong("LAST_INVITE_TIPS_SHOW_TIME", currentTime);
                AppConfig InviteGift = SessionConfig.accountInfo;
                // Default suffix, used when the description has no usable part after a colon.
                String desc = " +20%";
                if (InviteGift != null) {
                    if (!TextUtils.isEmpty(InviteGift.getInviteDesc())) {
                        // Takes the part after the last colon and puts it on a new line:
                        // "Invite:+30%" gives "\n+30%". With no colon, or only a trailing colon
                        // ("abc:"), split yields at most one element, so the default " +20%" is
                        // kept.
                        String[] split = InviteGift.getInviteDesc().split(":");
                        if (split.length - 1 >= 1) {
                            String lastStr = split[split.length - 1];
                            desc = "\n" + lastStr;
                        }
                        // Set only when the description is non-empty; otherwise the title keeps
                        // whatever text it had before.
                        activity.binding.content.titleText.setText(activity.getString(R.string.earn_daily_main_page_get) + desc);
                    }
                }
                activity.binding.content.rightLayout.setBackgroundResource(R.drawable.earn_daily_ic_bg_home_invite_tips);
                activity.binding.content.rightLayout.setVisibility(View.VISIBLE);
                // A tap here only hides the tip and does not request a tab.
                activity.binding.content.rightLayout.setOnClickListener(new MainTipClickListener(activity));
                activity.binding.content.rightLayout.postDelayed(new HideTipsRunnable(activity), 5000);
            }
        }
    }
}
