/*
 * Client-side rewarded callback. It writes the error string into a parcel and sends it as
 * transaction code 3, a code shared with the interstitial callback.
 */
package app.ads.core;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedCallbackProxy extends BinderProxyBase implements RewardedCallback {

    public RewardedCallbackProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback", 0);
    }

    @Override
    public final void onRewardedAdFailedToLoad(String error) {
        Parcel data = obtainData();
        data.writeString(error);
        transact(3, data);
    }
}
