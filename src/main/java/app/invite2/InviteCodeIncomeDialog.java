/*
 * Shows a centred dialog with the added income from an IncomeStat, plus a close icon and a confirm
 * button. createContentView inflates the layout, checks five required views, and stores four of
 * them in a ProgressRowBinding. initViews connects the close icon to InviteCodeDismissListener and
 * the button to InviteCodeConfirmListener, writes the income title, and submits
 * InviteRewardTask.instance to ThreadPools.executor.
 */
package app.invite2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;

import com.norsaren.promote.R;

import app.account.InviteRewardTask;
import app.account.ThreadPools;
import app.binding.ProgressRowBinding;
import app.dialog.style.BaseDialog;
import app.task.model.IncomeStat;

public final class InviteCodeIncomeDialog extends BaseDialog {
    public final IncomeStat incomeInfo;
    /**
     * Assigned in createContentView and dereferenced in initViews, so it must be set before
     * initViews runs.
     */
    public ProgressRowBinding binding;

    public InviteCodeIncomeDialog(Activity activity, IncomeStat incomeStat) {
        super(activity);
        this.incomeInfo = incomeStat;
    }

    @Override
    public View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.earn_daily_dialog_invite_code_income, null, false);
        int id = R.id.earn_daily_btn_confirm;
        Button button = (Button) AppHelpers.findChildViewById(view, R.id.earn_daily_btn_confirm);
        if (button != null) {
            id = R.id.earn_daily_iv_close;
            ImageView closeImage = (ImageView) AppHelpers.findChildViewById(view, R.id.earn_daily_iv_close);
            if (closeImage != null) {
                LinearLayout layout = (LinearLayout) view;
                id = R.id.earn_daily_tv_content;
                TextView contentText = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_content);
                if (contentText != null) {
                    id = R.id.earn_daily_tv_tips;
                    // The tips and title views are only checked for presence and are not stored,
                    // but the layout must still contain them or the exception below names them.
                    if ((TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_tips) != null) {
                        id = R.id.earn_daily_tv_title;
                        if ((TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_title) != null) {
                            binding = new ProgressRowBinding(layout, button, closeImage, contentText);
                            return layout;
                        }
                    }
                }
            }
        }
        // id names the first view whose lookup returned null, because it is updated before every
        // check.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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
        ImageView close = binding.iconView;
        close.setOnClickListener(new InviteCodeDismissListener(this));
        if (incomeInfo != null) {
            // The income gets a plus sign; when incomeInfo is null, the title keeps the layout's
            // own text.
            binding.titleText.setText("+" + incomeInfo.getAddIncome());
        }
        Button confirmBtn = binding.actionButton;
        confirmBtn.setOnClickListener(new InviteCodeConfirmListener(this));

        // This runs unconditionally on every initViews call, submitting the shared task instance
        // to the executor rather than running it on the calling thread.
        InviteRewardTask instance = InviteRewardTask.instance;
        ThreadPools.executor.execute(instance);
    }
}
