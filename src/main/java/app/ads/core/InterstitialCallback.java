/*
 * Binder interface that reports an interstitial load failure as text.
 */
package app.ads.core;

import android.os.IInterface;

public interface InterstitialCallback extends IInterface {
    void onAdFailedToLoad(String error);
}
