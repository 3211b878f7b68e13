/*
 * Shows a centred dialog announcing invitation income, taken from either an IncomeStat or an
 * IncomeMoney passed at construction. createContentView inflates the layout, checks that five
 * required views are present, and builds the CardHeaderBinding. createConfig sets the window
 * options. initViews positions the subtitle, writes the income heading, and attaches a click
 * listener to the confirm button. initViews reads the binding, so createContentView must have run
 * before it.
 */
package app.invite2;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;

import com.norsaren.promote.R;

import app.ads.core.TextFormatter;
import app.binding.CardHeaderBinding;
import app.config.SessionConfig;
import app.context.AppContext;
import app.dialog.style.BaseDialog;
import app.events.DensityUtils;
import app.model4.UserInfo;
import app.task.model.IncomeMoney;
import app.task.model.IncomeStat;

public final class InvitationIncomeDialog extends BaseDialog {
    /**
     * Assigned only in createContentView; it stays null until then.
     */
    public CardHeaderBinding binding;
    public final IncomeStat incomeInfo;
    /**
     * At most one of incomeInfo and codeInfo is non-null, because each constructor sets the other
     * to null; initViews formats the heading differently for each.
     */
    public final IncomeMoney codeInfo;

    public InvitationIncomeDialog(Activity activity, IncomeStat incomeStat) {
        super(activity);
        this.incomeInfo = incomeStat;
        this.codeInfo = null;
    }

    public InvitationIncomeDialog(Activity activity, IncomeMoney incomeMoney) {
        super(activity);
        this.codeInfo = incomeMoney;
        this.incomeInfo = null;
    }

    @Override
    public View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.earn_daily_dialog_invitation_income, null, false);
        // id follows each lookup so the exception at the end names whichever required view was
        // missing first.
        int id = R.id.earn_daily_btn_confirm;
        Button button = (Button) AppHelpers.findChildViewById(view, R.id.earn_daily_btn_confirm);
        if (button != null) {
            // The root must be a LinearLayout; it is passed to the binding in two argument
            // positions.
            LinearLayout layout = (LinearLayout) view;
            id = R.id.earn_daily_tv_content;
            TextView contentText = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_content);
            if (contentText != null) {
                id = R.id.earn_daily_tv_invite_income_title;
                TextView incomeTitleText = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_invite_income_title);
                if (incomeTitleText != null) {
                    id = R.id.earn_daily_tv_tips;
                    TextView tipsText = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_tips);
                    if (tipsText != null) {
                        id = R.id.earn_daily_tv_title;
                        TextView titleText = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_title);
                        if (titleText != null) {
                            binding = new CardHeaderBinding(layout, button, layout, contentText, incomeTitleText,
                                    tipsText, titleText);
                            return layout;
                        }
                    }
                }
            }
        }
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
        // The dialog takes 0.83 of the width, and initViews reuses that same factor when it
        // computes the subtitle's top margin.
        config.widthRatio = 0.83f;
        return config;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Display display = DensityUtils.getDefaultDisplay(getContext());
        Point point = new Point();
        display.getSize(point);

        int width = point.x;
        ViewGroup.LayoutParams contentParam = binding.subtitleText.getLayoutParams();
        // The cast assumes subtitleText sits inside a RelativeLayout; layout params from any other
        // parent type would throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentParam;
        // The margin is the display width times 0.83, divided by 1.27, scaled by 0.9, minus 22dp.
        // On a 1080px-wide display where 22dp is 66px: 1080 × 0.83 = 896.4, divided by 1.27 ≈
        // 705.8, times 0.9 ≈ 635.2, minus 66 ≈ 569.2, truncated to 569.
        layoutParams.topMargin = (int) (width * 0.83f / 1.27f * 0.9 - DensityUtils.dpToPx(AppContext.context, 22f));
        binding.subtitleText.setLayoutParams(layoutParams);
        if (incomeInfo != null) {
            binding.titleText.setText("+" + incomeInfo.getAddIncome());
        }
        // Only one of these two branches can run, because the constructors leave the other field
        // null.
        if (codeInfo != null) {
            UserInfo account = SessionConfig.baseInfo;
            // When no base info is stored, the currency falls back to an empty string and the
            // prefix passed to TextFormatter is just "+".
            String localCurrency = account == null ? "" : account.getLocalCurrency();
            binding.titleText.setText(TextFormatter.format(codeInfo.getAddIncomeMoney(), "+" + localCurrency));
        }
        // rightView must be a Button for this cast; its clicks go to an
        // InvitationIncomeDismissListener built with this dialog.
        Button button = (Button) binding.rightView;
        button.setOnClickListener(new InvitationIncomeDismissListener(this));
    }
}
