/*
 * Handles an invitation income value pushed to InvitationFragment. When the fragment is visible
 * and attached, it stores the income in preferences and replaces any open dialog with an income
 * dialog.
 */
package app.invite2;

import app.invite.InviteInfoStore;
import app.mvp.MainThreadDispatcher;
import app.task.model.IncomeStat;

public final class InviteRewardCallback extends MainThreadDispatcher.VersionedListener<IncomeStat> {
    public final InvitationFragment fragment;

    public InviteRewardCallback(InvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValue(IncomeStat incomeStat) {
        if (this.fragment.isVisibleToUser()) {
            if (incomeStat != null && this.fragment.getActivity() != null) {
                // loadingDialog holds whatever dialog the fragment last showed, so the old one is
                // closed before the new one is opened.
                if (this.fragment.loadingDialog != null) {
                    this.fragment.loadingDialog.dismiss();
                }
                int curIncome = incomeStat.getCurIncome();
                // commit writes synchronously, so the stored income is saved before the dialog
                // opens.
                InviteInfoStore.getInstance().getPrefs().edit().putInt("LAST_INVITATION_INCOME", curIncome).commit();
                // The new dialog is kept in loadingDialog, so the next value dismisses it in turn.
                this.fragment.loadingDialog = new InvitationIncomeDialog(this.fragment.getActivity(), incomeStat);
                this.fragment.loadingDialog.show();
            }
        }
    }
}
