/*
 * Binder interface that reports a rewarded ad load failure as text.
 */
package app.ads.core;

import android.os.IInterface;

public interface RewardedCallback extends IInterface {
    void onRewardedAdFailedToLoad(String error);
}
