/*
 * Receives the user's balance and shows it on GainFragment. Local money is formatted with its
 * currency, and the coin count fills two text views. A null balance is ignored, leaving the
 * previous userAccount and texts unchanged.
 */
package app.gain;

import app.ads.core.TextFormatter;
import app.model4.UserBalance;
import app.mvp.MainThreadDispatcher;
import app.task2.NetCheckTask;

public final class WithdrawInfoCallback extends MainThreadDispatcher.VersionedListener<UserBalance>{
    public final GainFragment owner;
    public WithdrawInfoCallback(GainFragment owner){
        this.owner = owner;
    }
    @Override
    public void onValue(UserBalance account) {
        if (account == null) {
            return;
        }
        owner.userAccount = account;
        owner.binding.textFourth.setText(TextFormatter.format(account.getLocalMoney(), owner.userAccount.getLocalCurrency()));
        owner.binding.textSecond.setText(String.valueOf(owner.userAccount.getCoin()));
        owner.binding.textThird.setText(String.valueOf(owner.userAccount.getCoin()));
        // Posted to the view's queue so NetCheckTask runs after the new texts are set.
        owner.binding.textSecond.post(new NetCheckTask(this, 1));
    }
}
