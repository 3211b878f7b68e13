/*
 * Client-side banner callback. It writes the error string into a parcel and sends it as
 * transaction code 2, which the stub decodes as a failure.
 */
package app.ads.core;

import android.os.IBinder;
import android.os.Parcel;

public final class BannerCallbackProxy extends BinderProxyBase implements BannerCallback {

    public BannerCallbackProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback", 0);
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        Parcel data = obtainData();
        data.writeString(error);
        transact(2, data);
    }
}
