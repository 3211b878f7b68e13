/*
 * Shares text through the system chooser, since an empty package name leaves the intent
 * untargeted, and reports failure with a fixed toast message.
 */
package app.share;

import android.content.Context;

public final class ChooserShare extends ShareSender {

    public ChooserShare(Context context) {
        super(context);
    }

    @Override
    public final String getPackageName() {
        return "";
    }

    @Override
    public final String getFailureMessage() {
        return "Share Failed";
    }
}
