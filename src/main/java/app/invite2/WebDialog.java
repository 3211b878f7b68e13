/*
 * A centred rules dialog that holds web content in a height-capped WebView and is built on
 * app.dialog.style.WebDialog. The overrides give the parent the root layout, progress bar and
 * WebView from a RulesDialogBinding. initViews, after the parent's own setup, sets a 300dp minimum
 * content height, hides the title, caps the WebView at 400dp, and makes the confirm button dismiss
 * the dialog.
 */
package app.invite2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.brirotix.offer.main.widget.MaxHeightWebview;

import app.binding.RulesDialogBinding;
import app.context.AppContext;
import app.events.DensityUtils;

public final class WebDialog extends app.dialog.style.WebDialog {
    public RulesDialogBinding binding;

    public WebDialog(Activity activity, String str) {
        super(activity, str, true);
    }

    @Override
    public View createContentView() {
        // The binding is created here because createProgressBar and createWebView read its fields;
        // both calls would fail on a null binding before this has run.
        binding = RulesDialogBinding.inflate(getLayoutInflater());
        return (LinearLayout) binding.rootView;
    }

    @Override
    public ProgressBar createProgressBar() {
        return (ProgressBar) binding.progressBar;
    }

    @Override
    public WebView createWebView() {
        return (MaxHeightWebview) binding.webView;
    }

    @Override
    public DialogConfig createConfig() {
        DialogConfig config = new DialogConfig();
        config.fullScreen = false;
        config.cancelable = true;
        config.gravity = Gravity.CENTER;
        config.canceledOnTouchOutside = false;
        config.widthRatio = 0.83f;
        return config;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The parent's setup runs first, and the layout adjustments below are applied after it.
        super.initViews(savedInstanceState);
        final Context context = getContext();

        ((LinearLayout) binding.contentLayout).setMinimumHeight(DensityUtils.dpToPx(context, 300));
        binding.titleText.setVisibility(View.GONE);
        Button button = (Button) binding.confirmButton;
        button.setOnClickListener(new WebDialogDismissListener(this));
        ((MaxHeightWebview) binding.webView).setMaxHeight(DensityUtils.dpToPx(AppContext.context, 400));
    }
}
