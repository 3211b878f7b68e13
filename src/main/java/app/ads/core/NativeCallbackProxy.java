/*
 * Client-side native callback. It writes the error string into a parcel and sends it as
 * transaction code 2.
 */
package app.ads.core;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeCallbackProxy extends BinderProxyBase implements NativeCallback {

    public NativeCallbackProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback", 0);
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        Parcel data = obtainData();
        data.writeString(error);
        transact(2, data);
    }
}
