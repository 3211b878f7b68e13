/*
 * Applies a splash result to the UI. It always stops the refresh indicator and disables refreshing
 * first, then takes one of three paths. On success it toasts any message, re-enables refresh and
 * replaces the tips page content with an email view whose retry button navigates to main. On
 * failure with needUpdate it opens the main tab once at least two seconds have passed since
 * startTime. On any other failure it shows a CommonDialog whose button exits the process and sends
 * a tracking event.
 */
package app.listener;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;


import com.norsaren.promote.R;
import com.brirotix.offer.main.ui.NorsaRenSplashActivity;

import app.account.OfferEventTracker;
import app.account.RetryEventTask;
import app.envcheck.EnvironmentChecker;
import app.image.TipsPage;
import app.model3.ActionResult;
import app.task.timer.NavigationHelper;
import app.task2.NetCallbacks;
import app.codec.LanguageCodec;

/**
 * 结果
 */
public final class SplashResultRunnable implements Runnable {

    public final boolean success;
    public final String message;
    public final boolean needUpdate;
    public final String extra;
    public final NorsaRenSplashActivity activity;

    public SplashResultRunnable(NorsaRenSplashActivity activity, boolean success, String message, boolean needUpdate, String extra) {
        this.activity = activity;
        this.success = success;
        this.message = message;
        this.needUpdate = needUpdate;
        this.extra = extra;
    }

    @Override
    public void run() {
        //处理结果
        activity.binding.refreshLayout.setRefreshing(false);//告诉系统刷新已经完成了
        // Refreshing stays disabled on both failure paths; only the success path turns it back on.
        activity.binding.refreshLayout.setEnabled(false);
        if (success) {
            // A null or empty message shows no toast.
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
            activity.binding.refreshLayout.setEnabled(true);
            TipsPage tipsPage = activity.splashAdHelper;
            SplashButtonListener listener = new SplashButtonListener(activity);
            Context context = tipsPage.context;
            TipsPage.EmailTipsPage builder = new TipsPage.EmailTipsPage(context);
            builder.showEmail = true;
            builder.emailText = "feedback@app.example";
            builder.retryListener = listener;
            tipsPage.setContent(builder.createView());
        } else {
            if (needUpdate) {
                // Keeps the splash on screen for at least 2000 ms from startTime. At 500 ms, the
                // finish is posted 1500 ms later; at 2000 ms or more, it happens at once.
                long loadTime = System.currentTimeMillis() - activity.startTime;
                long minLoadTime = 2000L - loadTime;
                if (minLoadTime <= 0) {
                    // Does the same as FinishRunnable, inline, when no wait remains.
                    NavigationHelper.openMainTab(activity.loadStatus);
                    activity.finish();
                } else {
                    activity.binding.rootView.postDelayed(new FinishRunnable(activity), minLoadTime);
                }
            } else {
                CommonDialog dialog = new CommonDialog(activity);
                dialog.title = activity.getString(R.string.earn_daily_base_illegal_title);
                // Appends the current error code in parentheses; the next line then adds a line
                // break after each ASCII comma.
                String content = activity.getString(R.string.earn_daily_base_illegal_content) + ". (" + NetCallbacks.errorCode + ")";
                dialog.message = content.replace(",", ",\n");
                // The button ends the process instead of dismissing the dialog.
                dialog.clickListener = ExitClickListener.INSTANCE;
                dialog.show();

                // Reports the popup event with the environment code as reason and extra as result,
                // packed into one string by LanguageCodec.
                ActionResult actionResult = new ActionResult();
                actionResult.setReason(EnvironmentChecker.getEnvironmentCode());
                actionResult.setResult(extra);
                String valueStr = LanguageCodec.encode(actionResult);
                OfferEventTracker.execute(new RetryEventTask("reject_popup", new int[0], -1, valueStr));
            }
        }
    }
}
