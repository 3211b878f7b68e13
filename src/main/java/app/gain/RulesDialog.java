/*
 * Web dialog for rules content: createContentView inflates RulesDialogBinding, and createWebView
 * hands that binding's height-capped web view to the base WebDialog. This means the content view
 * must exist before the base class asks for the web view. createProgressBar returns null and the
 * layout's own progress bar is hidden, so neither bar is used. initViews caps the web view at 300
 * dp and gives the confirm button a ClickHandler built with this dialog and 1.
 */
package app.gain;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.brirotix.offer.main.widget.MaxHeightWebview;

import app.binding.RulesDialogBinding;
import app.dialog.style.BaseDialog;
import app.dialog.style.WebDialog;
import app.events.DensityUtils;
import app.context.AppContext;
import list.view.ClickHandler;

public final class RulesDialog extends WebDialog {
    public RulesDialogBinding rulesBinding;
    public static final int DEFAULT_HEIGHT = 0;

    @Override
    public final ProgressBar createProgressBar() {
        return null;
    }

    @Override
    public final WebView createWebView() {
        // The cast requires the layout's web view to be a MaxHeightWebview, which initViews relies
        // on for setMaxHeight.
        MaxHeightWebview webView = (MaxHeightWebview) this.rulesBinding.webView;
        return webView;
    }

    @Override
    public final BaseDialog.DialogConfig createConfig() {
        BaseDialog.DialogConfig config = new BaseDialog.DialogConfig();
        config.fullScreen = false;
        // Cancelable by the back key, but canceledOnTouchOutside is false, so taps outside leave
        // it open.
        config.cancelable = true;
        config.gravity = 17;
        config.canceledOnTouchOutside = false;
        config.widthRatio = 0.83F;
        return config;
    }

    @Override
    public final View createContentView() {
        RulesDialogBinding binding = RulesDialogBinding.inflate(getLayoutInflater());
        this.rulesBinding = binding;
        // rulesBinding is stored before returning, so createWebView and initViews can read it
        // afterward.
        LinearLayout root = (LinearLayout) binding.rootView;
        return root;
    }

    @Override
    public final void initViews(Bundle bundle) {
        // The base WebDialog setup runs first; the progress bar and height changes below come
        // after it.
        super.initViews(bundle);
        ProgressBar progressBar = (ProgressBar) this.rulesBinding.progressBar;
        progressBar.setVisibility(View.GONE);
        Button confirmButton = (Button) this.rulesBinding.confirmButton;
        confirmButton.setOnClickListener(new ClickHandler(this, 1));

        // 300 dp converted to pixels for the current density, for example 900 px at density 3.
        int size = DensityUtils.dpToPx(AppContext.context, 300.0F);
        MaxHeightWebview webView = (MaxHeightWebview) this.rulesBinding.webView;
        webView.setMaxHeight(size);
    }

    public RulesDialog(Activity activity, String content) {
        // The content string and the false flag go to WebDialog unchanged.
        super(activity, content, false);
    }
}
