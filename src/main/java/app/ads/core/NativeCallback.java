/*
 * Binder interface that reports a native ad load failure as text.
 */
package app.ads.core;

import android.os.IInterface;

public interface NativeCallback extends IInterface {
    void onAdFailedToLoad(String error);
}
