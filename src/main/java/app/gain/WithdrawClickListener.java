/*
 * Withdraw button handler. It finds the selected reward option in the fragment's adapter, checks
 * its level, and then either collects bank details in BankInfoWebDialog or sends the withdrawal
 * amount to the view.
 */
package app.gain;

import android.text.TextUtils;
import android.view.View;

import app.account.OfferEventTracker;
import app.ad.RewardLevelResolver;
import app.config.SessionConfig;
import app.events.EventBus;
import app.holder.Holder;
import app.model4.AppConfig;
import app.task.model.RewardOption;
import earn.gain.adapter.GoodsGainAdapter;

public final class WithdrawClickListener implements View.OnClickListener{
    public final GainFragment page;
    public WithdrawClickListener(GainFragment page){
        this.page = page;
    }
    @Override
    public void onClick(View v) {
        // A missing adapter means the options have not loaded, so the click is ignored.
        final GoodsGainAdapter adapter = (GoodsGainAdapter) page.dataSource;
        if (adapter == null) {
            return;
        }
        RewardOption rewardOption = null;
        // Takes the first selected option; later selected ones are ignored.
        for (int i = 0; i < adapter.items.size(); i++) {
            RewardOption option = (RewardOption) adapter.items.get(i);
            if (option != null && option.isSelected()) {
                rewardOption = option;
                break;
            }
        }
        // With nothing selected, the click is tracked and the main screen is told to show tab
        // 10001, the same path as an option that cannot be withdrawn.
        if (rewardOption == null) {
            OfferEventTracker.enqueue("withdraw_invite_click", new int[]{}, -1);
            EventBus.post("MainActivity_TARGET_SHOW_TAB", 10001);
            return;
        }
        final int level = RewardLevelResolver.resolveLevel(rewardOption);
        // resolveLevel must return exactly 1 for the withdrawal to proceed.
        if (level != 1) {
            // 不可提现时跳转首页tab
            OfferEventTracker.enqueue("withdraw_invite_click", new int[]{}, -1);
            EventBus.post("MainActivity_TARGET_SHOW_TAB", 10001);
            return;
        }
        if (TextUtils.isEmpty(page.accountNumber)) {
            // 没有收款账号
            if (TextUtils.isEmpty(page.accountText)) {
                final AppConfig config = SessionConfig.accountInfo;
                page.accountText = config == null ? "" : config.getSettleAccountUrl();
                if (TextUtils.isEmpty(page.accountText)) {
                    return;
                }
            }
            if (page.getActivity() == null || (GoodsGainAdapter)page.dataSource == null) {
                return;
            }
            // An open bank info dialog is left alone, so repeated taps do not stack dialogs.
            if (page.bankInfoDialog != null && page.bankInfoDialog.isShowing()) {
                return;
            }
            // accountText becomes the form url and orderId becomes the IFSC link the dialog opens
            // outside the app.
            page.bankInfoDialog = new BankInfoWebDialog(page.getActivity(), page.accountText, page.orderId);
            page.bankInfoDialog.show();
        } else {
            // With an account on file, the selected option's amount is sent to the view in value5
            // of an IntHolder.
            int courseId = rewardOption.getAmount();
            Holder.IntHolder holder = new Holder.IntHolder();
            holder.value5 = courseId;
            page.forwardToView(holder);
        }
    }
}
