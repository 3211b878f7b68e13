/*
 * Binder interface that reports a banner load failure as text.
 */
package app.ads.core;

import android.os.IInterface;

public interface BannerCallback extends IInterface {
    void onAdFailedToLoad(String error);
}
