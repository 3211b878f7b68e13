/*
 * Result dialog showing a message: createConfig makes it non-full-screen and cancelable at 0.83 of
 * the width while ignoring outside taps, and createContentView binds five required views or
 * throws. initViews then fills in the message and wires close to dismiss and OK to
 * dismiss-then-navigate. initViews reads resultBinding, so createContentView has to run before it.
 */
package app.gain;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;

import com.norsaren.promote.R;

import app.dialog.style.BaseDialog;
import app.ads.core.ResultBinding;

public final class GainResultDialog extends BaseDialog {
    /**
     * Set once by the constructor and shown by initViews.
     */
    public final String resultText;
    public ResultBinding resultBinding;

    @Override
    public final DialogConfig createConfig() {
        DialogConfig config = new DialogConfig();
        config.fullScreen = false;
        config.cancelable = true;
        config.gravity = 17;
        // The back key can dismiss the dialog because it is cancelable, but a tap outside it
        // cannot.
        config.canceledOnTouchOutside = false;
        config.widthRatio = 0.83F;
        return config;
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.earn_daily_dialog_gain_result, null, false);
        // id tracks the current lookup, so the exception below names the view that was missing.
        int id;
        missing:
        {
            id = R.id.earn_daily_btn_ok;
            Button okButton = (Button) AppHelpers.findChildViewById(view, id);
            if (okButton == null) break missing;
            id = R.id.earn_daily_iv_close;
            ImageView closeIcon = (ImageView) AppHelpers.findChildViewById(view, id);
            if (closeIcon == null) break missing;
            id = R.id.earn_daily_ll_content;
            LinearLayout contentLayout = (LinearLayout) AppHelpers.findChildViewById(view, id);
            if (contentLayout == null) break missing;
            id = R.id.earn_daily_tv_result_content;
            TextView resultContentText = (TextView) AppHelpers.findChildViewById(view, id);
            if (resultContentText == null) break missing;
            id = R.id.earn_daily_tv_result_tips;
            TextView resultTipsText = (TextView) AppHelpers.findChildViewById(view, id);
            if (resultTipsText == null) break missing;

            // The cast requires the layout root to be a LinearLayout.
            LinearLayout root = (LinearLayout) view;
            this.resultBinding = new ResultBinding(root, okButton, closeIcon, contentLayout, resultContentText, resultTipsText);
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initViews(Bundle bundle) {
        ImageView close = this.resultBinding.closeIcon;
        // Close only dismisses, while OK also calls openMainTab(0) after dismissing.
        close.setOnClickListener(new DismissListener(this));
        TextView content = this.resultBinding.resultContentText;
        // A null resultText leaves the content text empty.
        content.setText(this.resultText);
        Button ok = this.resultBinding.okButton;
        ok.setOnClickListener(new DismissAndOpenListener(this));
    }

    public GainResultDialog(Activity activity, String content) {
        super(activity);
        this.resultText = content;
    }
}
