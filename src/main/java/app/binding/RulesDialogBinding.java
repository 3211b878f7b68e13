/*
 * Binds a rules dialog's confirm control, web view, content layout, progress bar and title, and
 * can build itself by inflating its layout. inflate finds each child by ID in a fixed order, then
 * either returns a binding made by the LinearLayout constructor or throws naming the first missing
 * ID. The other constructor takes a ConstraintLayout-rooted variant with image views in two roles,
 * which is why several fields are typed as plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsaren.promote.R;
import com.brirotix.offer.main.widget.MaxHeightWebview;

public final class RulesDialogBinding {
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View contentLayout;

    @NonNull
    public final View confirmButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View webView;

    @NonNull
    public final View progressBar;

    public RulesDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contentLayout,
            @NonNull ImageView confirmButton, @NonNull TextView titleText, @NonNull TextView webView,
            @NonNull View progressBar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    public RulesDialogBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
            @NonNull MaxHeightWebview webView, @NonNull LinearLayout contentLayout,
            @NonNull ProgressBar progressBar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.webView = webView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @NonNull
    public static RulesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached tree, so the caller must place
        // rootView into a dialog or window. Without a parent, the XML root's own layout parameters
        // are not applied.
        View rootView = inflater.inflate(R.layout.earn_daily_dialog_rules, null, false);

        int id;
        // Each step sets id before its lookup. If a lookup returns null and breaks out of this
        // block, id still names the missing view; for example, if the web view is absent, id holds
        // the web view's ID, not the confirm button's.
        missingId: {
            id = R.id.earn_daily_btn_confirm;
            Button norsaRenBtnConfirm = (Button) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (norsaRenBtnConfirm == null) {
                break missingId;
            }

            id = R.id.earn_daily_dialog_webview;
            MaxHeightWebview webView = (MaxHeightWebview) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.earn_daily_ll_content;
            LinearLayout norsaRenLlContent = (LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (norsaRenLlContent == null) {
                break missingId;
            }

            id = R.id.earn_daily_progress;
            ProgressBar progressBar = (ProgressBar) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.earn_daily_tv_rule_title;
            TextView titleText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout; any other root type throws
            // ClassCastException here, after every child was found.
            return new RulesDialogBinding((LinearLayout) rootView, norsaRenBtnConfirm, webView,
                    norsaRenLlContent, progressBar, titleText);
        }
        // getResourceName turns the numeric ID into its full resource name, so the error shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
