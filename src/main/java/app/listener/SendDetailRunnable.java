/*
 * Posted task that shares the title, intro and URL of a ShareInfo as one text through
 * ChooserShare. It returns early when the web view activity is finishing or destroyed, or when
 * there is no share info.
 */
package app.listener;

import android.text.TextUtils;

import com.brirotix.offer.main.ui.NorsaRenWebViewActivity;

import app.context.AppContext;
import app.model4.ShareInfo;
import app.share.ChooserShare;

/**
 * 发送详情
 */
public final class SendDetailRunnable implements Runnable {

    public final NorsaRenWebViewActivity activity;
    public final ShareInfo detail;


    public SendDetailRunnable(NorsaRenWebViewActivity activity, ShareInfo detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed() || detail == null) {
            return;
        }
        // Each non-empty part is followed by a newline and empty parts are skipped. Title "A" with
        // URL "u" gives "A\nu\n"; if all three are empty, an empty string is still shared.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(detail.getTitle())) {
            builder.append(detail.getTitle());
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(detail.getIntro())) {
            builder.append(detail.getIntro());
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(detail.getUrl())) {
            builder.append(detail.getUrl());
            builder.append("\n");
        }
        String content = builder.toString();
        new ChooserShare(AppContext.context).share(content);
    }
}
