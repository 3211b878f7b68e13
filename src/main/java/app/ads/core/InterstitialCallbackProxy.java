/*
 * Client-side interstitial callback. It writes the error string into a parcel and sends it as
 * transaction code 3, unlike the banner and native callbacks, which use code 2.
 */
package app.ads.core;

import android.os.IBinder;
import android.os.Parcel;

public final class InterstitialCallbackProxy extends BinderProxyBase implements InterstitialCallback {

    public InterstitialCallbackProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback", 0);
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        Parcel data = obtainData();
        data.writeString(error);
        transact(3, data);
    }
}
