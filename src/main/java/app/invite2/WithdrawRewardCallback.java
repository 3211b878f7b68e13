/*
 * Handles a withdrawable income amount pushed to InvitationFragment. When the fragment is visible
 * and attached, it saves the amount through InviteInfoStore and replaces any open dialog with an
 * income dialog built from it.
 */
package app.invite2;

import app.invite.InviteInfoStore;
import app.mvp.MainThreadDispatcher;
import app.task.model.IncomeMoney;

public final class WithdrawRewardCallback extends MainThreadDispatcher.VersionedListener<IncomeMoney> {
    public final InvitationFragment fragment;

    public WithdrawRewardCallback(InvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValue(IncomeMoney incomeMoney) {
        if (this.fragment.isVisibleToUser()) {
            if (incomeMoney != null && this.fragment.getActivity() != null) {
                // Whatever dialog the fragment last stored in loadingDialog is closed first, so
                // two dialogs are not stacked.
                if (this.fragment.loadingDialog != null) {
                    this.fragment.loadingDialog.dismiss();
                }
                float curIncomeMoney = incomeMoney.getCurIncomeMoney();
                // Unlike InviteRewardCallback, this saves a float amount through the store's
                // helper instead of writing the preference directly.
                InviteInfoStore.saveInvitationIncome(curIncomeMoney);
                this.fragment.loadingDialog = new InvitationIncomeDialog(this.fragment.getActivity(), incomeMoney);
                this.fragment.loadingDialog.show();
            }
        }
    }
}
