/*
 * Click handler for the close icon of an InviteCodeIncomeDialog; it only dismisses the dialog and
 * does not navigate anywhere.
 */
package app.invite2;

import android.view.View;

public final class InviteCodeDismissListener implements View.OnClickListener {
    public final InviteCodeIncomeDialog dialog;

    public InviteCodeDismissListener(InviteCodeIncomeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
