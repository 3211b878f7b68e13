/*
 * Shows a tip on the main screen the first time the app runs. A stored first-open time of zero or
 * less counts as the first run. The current time is saved at once, so later runs skip the whole
 * block. The tip shows a highlighted amount in the user's local currency and hides itself after
 * five seconds. A tap hides it and requests tab 10002 through ViewClickListener kind 0.
 */
package app.listener;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.norsaren.promote.R;
import com.brirotix.offer.main.ui.NorsaRenMainActivity;

import java.util.Locale;

import app.config.SessionConfig;
import app.info.AppCoreInfo;
import app.model4.UserInfo;

/**
 * 首次打开
 */
public final class FirstOpenRunnable implements Runnable {

    public final NorsaRenMainActivity activity;

    public FirstOpenRunnable(NorsaRenMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long firstOpenTime = AppCoreInfo.getFirstOpenTime();
        if (firstOpenTime <= 0) {//是否首次开启应用
            //设置首次打开应用时间
            long currentTime = System.currentTimeMillis();
            // Saved before the tip is built, so if building the tip throws, the tip is still never
            // tried again.
            AppCoreInfo.getInstance().putLong("FIRST_OPEN_APP_TIME", currentTime);
            //获取用户信息
            UserInfo UserInfo = SessionConfig.baseInfo;
            //设置提示可见
            activity.binding.content.iconImage.setImageResource(R.drawable.earn_daily_ic_home_activities_currency);
            // The cached flag chooses between two background drawables for the tip.
            boolean isCardFlag = SessionConfig.getCachedFlag();
            if (isCardFlag) {
                activity.binding.content.rightLayout.setBackgroundResource(R.drawable.earn_daily_ic_bg_home_activities_center_tips);
            } else {
                activity.binding.content.rightLayout.setBackgroundResource(R.drawable.earn_daily_ic_bg_home_activities_tips);
            }
            String awardSelectText = activity.getString(R.string.earn_daily_main_page_first_tips1);
            // The amount is 20000 when the upper-cased currency equals RP and 100 otherwise. For
            // example, currency "rp" gives "rp20000 " and "$" gives "$100 ". The trailing space
            // belongs to valueStr.
            String valueStr = UserInfo.getLocalCurrency() + (UserInfo.getLocalCurrency().toUpperCase(Locale.ROOT).equals("RP") ? "20000 " : "100 ");
            String tipsText = awardSelectText + " " + valueStr + "\n" + activity.getString(R.string.earn_daily_main_page_first_tips2);
            SpannableString spannableString = new SpannableString(tipsText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FBFF2F"));
            // The span skips the first text and its one separating space and covers exactly
            // valueStr. With a 10-character first text and "$100 ", it runs from index 11 to 16.
            spannableString.setSpan(foregroundColorSpan, awardSelectText.length() + 1, awardSelectText.length() + 1 + valueStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            activity.binding.content.titleText.setText(spannableString);
            activity.binding.content.rightLayout.setVisibility(View.VISIBLE);
            activity.binding.content.rightLayout.setOnClickListener(new ViewClickListener(activity,0));
            // Hides the tip after 5000 ms unless a tap has already hidden it.
            activity.binding.content.rightLayout.postDelayed(new HideTipsRunnable(activity), 5000);
        }
    }
}
