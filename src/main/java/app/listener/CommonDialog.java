/*
 * Builds a centred dialog with an optional title, an optional message and one button.
 * createContentView inflates the layout and stores the three child views in the binding.
 * createConfig sets the window options, and initViews copies title, message and click listener
 * into the bound views. initViews reads the binding, so it has to run after createContentView, and
 * the public fields have to be set before it runs. If no listener is given, the button dismisses
 * the dialog.
 */
package app.listener;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsaren.promote.R;

import app.binding.FormRowBinding;
import app.dialog.style.BaseDialog;

/**
 * 通用对话框
 */
public final class CommonDialog extends BaseDialog {

    public String title;
    public String message;

    public View.OnClickListener clickListener;
    /**
     * Always true, because the only constructor sets it; createConfig copies it into both cancel
     * options.
     */
    public final boolean cancelable;
    /**
     * Null until createContentView succeeds, so initViews depends on that call having run first.
     */
    public FormRowBinding binding;

    public CommonDialog(Activity context) {
        super(context);
        cancelable = true;
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent, so the inflated root is itself the content view that gets
        // returned.
        View view = getLayoutInflater().inflate(R.layout.earn_daily_dialog_common, null, false);
        // id reported when a required child view is missing
        int missingId = R.id.earn_daily_btn_got_it;
        Button button = (Button) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_btn_got_it);
        if (button != null) {
            // The layout's root must be a LinearLayout; any other root type throws
            // ClassCastException here.
            LinearLayout layout = (LinearLayout) view;
            // missingId moves forward before each lookup, so the exception names the first view
            // that was not found. For example, if the button is found but the content text is not,
            // the content text id is reported.
            missingId = R.id.earn_daily_tv_content;
            TextView contentText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_tv_content);
            if (contentText != null) {
                missingId = R.id.earn_daily_tv_title;
                TextView titleText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_tv_title);
                if (titleText != null) {
                    // The binding is stored only when the button, the content text and the title
                    // text are all found.
                    binding = new FormRowBinding(layout, button, contentText, titleText);
                    return layout;
                }
            }
        }
        // Reached only after a failed lookup; the resource name of that id becomes the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final DialogConfig createConfig() {
        DialogConfig config = new DialogConfig();
        config.fullScreen = false;
        // Both cancel options follow the cancelable field, so they always change together.
        config.cancelable = cancelable;
        config.gravity = Gravity.CENTER;
        config.canceledOnTouchOutside = cancelable;
        // Fraction passed to the base dialog to size the window width.
        config.widthRatio = 0.83f;
        return config;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // A null or empty title hides the title view with GONE, so it takes no space, instead of
        // showing it blank.
        if (!TextUtils.isEmpty(title)) {
            binding.valueText.setVisibility(View.VISIBLE);
            binding.valueText.setText(title);
        } else {
            binding.valueText.setVisibility(View.GONE);
        }
        // The message is handled the same way: hidden when null or empty.
        if (!TextUtils.isEmpty(message)) {
            binding.labelText.setVisibility(View.VISIBLE);
            binding.labelText.setText(message);
        } else {
            binding.labelText.setVisibility(View.GONE);
        }
        String btnText = null;
        if (!TextUtils.isEmpty(btnText)) {
            binding.actionButton.setText(btnText);
        }
        // A caller listener fully replaces dismissal, so it must close the dialog itself if that
        // is wanted. Without one, a kind-0 DialogClickListener dismisses this dialog.
        if(clickListener != null){
            binding.actionButton.setOnClickListener(clickListener);
        }else {
            binding.actionButton.setOnClickListener(new DialogClickListener(this, 0));
        }
    }
}
