/*
 * Keeps the result dialog's root, confirm button, close icon and content text so callers can set
 * them or listen to them.
 */
package app.ads.core;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of earn_daily_dialog_gain_result.
 */
public final class ResultBinding {

    public final LinearLayout rootView;

    public final Button okButton;

    public final ImageView closeIcon;

    public final TextView resultContentText;

    /**
     * contentLayout and resultTipsText are taken but not kept, so only four views can be reached
     * through this binding.
     */
    public ResultBinding(LinearLayout rootView, Button okButton, ImageView closeIcon, LinearLayout contentLayout,
            TextView resultContentText, TextView resultTipsText) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.closeIcon = closeIcon;
        this.resultContentText = resultContentText;
    }
}
