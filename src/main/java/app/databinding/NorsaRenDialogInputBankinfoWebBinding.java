/*
 * Pairs the bank-info dialog's root with its web page and close icon; getRoot exposes that root as
 * a plain View.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * View binding of earn_daily_dialog_input_bankinfo_web: the bank-info web page and its close icon.
 */
public final class NorsaRenDialogInputBankinfoWebBinding {

    public final LinearLayout rootView;

    public final WebView webView;

    public final ImageView closeView;

    /**
     * variant is accepted but ignored; no field or behaviour of the binding depends on it.
     */
    public NorsaRenDialogInputBankinfoWebBinding(LinearLayout rootView, WebView webView, ImageView closeView, int variant) {
        this.rootView = rootView;
        this.webView = webView;
        this.closeView = closeView;
    }

    public View getRoot() {
        return rootView;
    }
}
