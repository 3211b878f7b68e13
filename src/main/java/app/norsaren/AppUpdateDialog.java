/*
 * Builds the app update popup from an UpdateCommand.UpdateInfo. createContentView inflates the
 * layout and collects the required views into an ItemCardBinding. createConfig and initViews then
 * read that binding and the cancelable flag fixed in the constructor. The binding must exist
 * before initViews runs, because initViews dereferences it directly. A forced update hides the
 * close icon, and neither a back press nor an outside touch closes it. The update button hands the
 * update's action to UpdateClickListener.
 */
package app.norsaren;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;

import com.norsaren.promote.R;
import app.binding.ItemCardBinding;
import app.dialog.style.BaseDialog;
import app.earn.ui.DialogClickListener;
import app.task3.UpdateCommand;
import util.CompatUtils;

/**
 * App update dialog.
 */
public final class AppUpdateDialog extends BaseDialog {

    public static final int DEFAULT_FLAGS = 0;

    public UpdateCommand.UpdateInfo updateInfo;
    /**
     * Set once in the constructor; createConfig, initViews and UpdateClickListener all read it, so
     * they agree on whether the dialog can be closed.
     */
    public boolean cancelable;
    public ItemCardBinding binding;

    /**
     * A null updateInfo leaves the dialog cancelable, and initViews then skips filling the texts.
     */
    public AppUpdateDialog(Activity activity, UpdateCommand.UpdateInfo updateInfo) {
        super(activity);
        this.updateInfo = updateInfo;
        // a forced update (isForce == 1) cannot be dismissed
        this.cancelable = updateInfo == null || updateInfo.getIsForce() != 1;
    }

    @Override
    public final View createContentView() {
        View rootView = getLayoutInflater().inflate(R.layout.earn_daily_dialog_app_update, null, false);
        // i always holds the ID of the view currently being looked up, so when any lookup returns
        // null the exception at the end names that exact missing view.
        int i = R.id.earn_daily_bg_view;
        View bgView = AppHelpers.findChildViewById(rootView, R.id.earn_daily_bg_view);
        if (bgView != null) {
            i = R.id.earn_daily_btn_update;
            Button button = (Button) AppHelpers.findChildViewById(rootView, R.id.earn_daily_btn_update);
            if (button != null) {
                i = R.id.earn_daily_iv_close;
                ImageView closeIcon = (ImageView) AppHelpers.findChildViewById(rootView, R.id.earn_daily_iv_close);
                if (closeIcon != null) {
                    i = R.id.earn_daily_ll_content;
                    // The content layout is only checked for presence; it is not passed into the
                    // binding.
                    LinearLayout contentLayout = (LinearLayout) AppHelpers.findChildViewById(rootView, R.id.earn_daily_ll_content);
                    if (contentLayout != null) {
                        i = R.id.earn_daily_tv_content;
                        TextView contentText = (TextView) AppHelpers.findChildViewById(rootView, R.id.earn_daily_tv_content);
                        if (contentText != null) {
                            i = R.id.earn_daily_tv_title;
                            TextView titleText = (TextView) AppHelpers.findChildViewById(rootView, R.id.earn_daily_tv_title);
                            if (titleText != null) {
                                i = R.id.earn_daily_tv_version_code;
                                TextView versionCodeText = (TextView) AppHelpers.findChildViewById(rootView, R.id.earn_daily_tv_version_code);
                                if (versionCodeText != null) {
                                    // The binding keeps the root cast to RelativeLayout plus six
                                    // child views; initViews relies on this assignment having
                                    // happened.
                                    this.binding = new ItemCardBinding(((RelativeLayout) rootView), bgView, button, closeIcon, contentText, titleText, versionCodeText);
                                    return (RelativeLayout) rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups failed; getResourceName turns the stored ID
        // i into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final DialogConfig createConfig() {
        boolean z = cancelable;
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.fullScreen = false;
        dialogConfig.cancelable = z;
        // Gravity 17 is Android's Gravity.CENTER. Back press and outside touch both follow the
        // cancelable flag, so a forced update can be closed by neither.
        dialogConfig.gravity = 17;
        dialogConfig.canceledOnTouchOutside = z;
        dialogConfig.widthRatio = 0.83f;
        return dialogConfig;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // When the update is forced, the binding's iconView is hidden and gets no listener, so
        // nothing in the dialog offers a way to close it.
        if (cancelable) {
            this.binding.iconView.setVisibility(View.VISIBLE);
            this.binding.iconView.setOnClickListener(new DialogClickListener(this, 1));
        } else {
            this.binding.iconView.setVisibility(View.GONE);
        }
        if (updateInfo != null) {
            String title = updateInfo.getTitle();
            // The title is only replaced when non-empty, so otherwise the layout's own text stays
            // visible.
            if (!TextUtils.isEmpty(title)) {
                this.binding.subtitleText.setText(title);
            }
            // The content goes through CompatUtils.toSpannedText before display, while the version
            // name is set as plain text.
            this.binding.titleText.setText(CompatUtils.toSpannedText(updateInfo.getContent()));
            this.binding.valueText.setText(updateInfo.getVersionName());
        }
        // Attached in every case, forced or not; UpdateClickListener decides whether the click
        // also dismisses.
        this.binding.actionButton.setOnClickListener(new UpdateClickListener(this));
    }
}
