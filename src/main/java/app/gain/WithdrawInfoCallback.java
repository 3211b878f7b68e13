package app.gain;

import app.ads.core.TextFormatter;
import app.model4.UserBalance;
import app.mvp.MainThreadDispatcher;
import app.task2.NetCheckTask;

public final class WithdrawInfoCallback extends MainThreadDispatcher.VersionedListener<UserBalance>{
    public final GainFragment fragment;
    public WithdrawInfoCallback(GainFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onValue(UserBalance account) {
        if (account == null) {
            return;
        }
        fragment.userAccount = account;
        fragment.binding.localMoneyText.setText(TextFormatter.format(account.getLocalMoney(), fragment.userAccount.getLocalCurrency()));
        fragment.binding.coinText.setText(String.valueOf(fragment.userAccount.getCoin()));
        fragment.binding.totalCoinText.setText(String.valueOf(fragment.userAccount.getCoin()));
        fragment.binding.coinText.post(new NetCheckTask(this, 1));
    }
}
