/*
 * Handles the confirm click of an InviteCodeIncomeDialog: it dismisses the dialog first, then asks
 * NavigationHelper to open main tab 0.
 */
package app.invite2;

import android.view.View;

import app.task.timer.NavigationHelper;

public final class InviteCodeConfirmListener implements View.OnClickListener {
    public final InviteCodeIncomeDialog dialog;

    public InviteCodeConfirmListener(InviteCodeIncomeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        NavigationHelper.openMainTab(0);
    }
}
