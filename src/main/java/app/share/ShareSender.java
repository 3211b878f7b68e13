/*
 * Sends plain text through an ACTION_SEND intent, with subclasses choosing the target package and
 * failure text. share builds the intent and hands it to launchIntent, where an empty package name
 * wraps it in a chooser titled with the shared text itself. Any exception becomes a short toast
 * posted to the main thread.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public abstract class ShareSender {

    public final Context context;

    public abstract String getPackageName();

    public abstract String getFailureMessage();

    public ShareSender(Context context) {
        this.context = context;
    }

    public final void share(String shareContent) {
        // Empty or null content is ignored without a toast.
        if (TextUtils.isEmpty(shareContent)) {
            return;
        }

        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
            shareIntent.setType("text/plain");
            if (!TextUtils.isEmpty(getPackageName())) {
                shareIntent.setPackage(getPackageName());
            }

            launchIntent(shareContent, shareIntent);
        } catch (Exception e) {
            showFailureToast();
        }
    }

    public final void launchIntent(String shareContent, Intent shareIntent) {
        if (TextUtils.isEmpty(getPackageName())) {
            shareIntent = Intent.createChooser(shareIntent, shareContent);
        }
        // NEW_TASK lets the stored context be a non-activity context such as the application.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(shareIntent);
    }

    public void showFailureToast() {
        // Posting to the main looper lets the toast appear even when share was called from a
        // background thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, getFailureMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
