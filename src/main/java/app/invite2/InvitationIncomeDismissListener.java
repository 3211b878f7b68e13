/*
 * Dismisses the InvitationIncomeDialog passed to it whenever the view it is attached to is
 * clicked.
 */
package app.invite2;

import android.view.View;

/**
 * 点击时关闭邀请奖励弹窗
 */
public final class InvitationIncomeDismissListener implements View.OnClickListener {
    public final InvitationIncomeDialog dialog;

    public InvitationIncomeDismissListener(InvitationIncomeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
