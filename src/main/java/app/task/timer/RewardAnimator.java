/*
 * Animates a coin count and a money amount shown in two TextViews from the last shown balance to a
 * new one, each over 1500 ms. The update listeners write the frames. The end listeners write the
 * exact final values and clear the animator fields that animateTo checks on its next call.
 */
package app.task.timer;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import app.model4.UserBalance;

public final class RewardAnimator {

    public UserBalance currentInfo = null;
    public ValueAnimator countAnimator = null;
    public ValueAnimator moneyAnimator = null;
    public boolean animating = false;

    public final void animateTo(TextView coin, TextView currency, UserBalance target) {
        if (target == null) {
            return;
        }

        // The call is skipped when the coin count is unchanged, even if the money amount changed.
        if (currentInfo != null && currentInfo.getCoin() == target.getCoin()) {
            return;
        }

        // Cancelling fires the old end listeners, which write their targets and reset these
        // fields. animating is set to true only after that.
        if (animating) {
            if (countAnimator != null)
                countAnimator.cancel();
            if (moneyAnimator != null)
                moneyAnimator.cancel();
        }

        animating = true;

        long lastCoin = 0;
        float lastMoney = 0;
        if (currentInfo != null) {
            lastCoin = currentInfo.getCoin();
            lastMoney = (float) currentInfo.getLocalMoney();
        }

        long targetCoin = target.getCoin();
        float targetMoney = (float) target.getLocalMoney();

        // Only the low eight digits animate, and the high part comes from the target. Going from
        // 100000050 to 100000900 animates 50 to 900 with base 1, so the text runs 100000050 to
        // 100000900.
        int rangeStart = (int) (lastCoin % 100000000L);
        int rangeEnd = (int) (targetCoin % 100000000L);
        int baseValue = (int) (targetCoin / 100000000L);

        ValueAnimator countAnimator = ValueAnimator.ofInt(rangeStart, rangeEnd);
        countAnimator.setDuration(1500);
        countAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        countAnimator.addUpdateListener(new CounterAnimatorUpdate(coin, baseValue));
        countAnimator.addListener(new CounterAnimatorEnd(this, coin, targetCoin));
        countAnimator.start();

        this.countAnimator = countAnimator;

        String currencySymbol = target.getLocalCurrency();
        ValueAnimator moneyAnimator = ValueAnimator.ofFloat(lastMoney, targetMoney);
        moneyAnimator.setDuration(1500);
        moneyAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        moneyAnimator.addUpdateListener(new AmountAnimatorUpdate(currencySymbol, currency));
        moneyAnimator.addListener(new AmountAnimatorEnd(this, targetMoney, currencySymbol, currency));
        moneyAnimator.start();

        this.moneyAnimator = moneyAnimator;
        // currentInfo moves to the target as soon as the animation starts, so a later call
        // compares against and starts from this target.
        currentInfo = target;
    }
}
