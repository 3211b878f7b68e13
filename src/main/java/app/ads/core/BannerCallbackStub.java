/*
 * Receiving side of the banner callback. Code 1 carries a wrapped view, which is stored in the
 * banner state before onLoaded fires. Code 2 carries a failure string, which is passed to
 * onFailure with code 0. Unknown codes return false without writing a reply.
 */
package app.ads.core;

import android.os.Parcel;
import android.view.View;

import app.wrapper.ContextWrapper;
import app.wrapper.ValueWrapper;

public abstract class BannerCallbackStub extends BinderStubBase implements BannerCallback {

    public BannerCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                ContextWrapper wrapper = ContextWrapper.Stub.asInterface(data.readStrongBinder());
                // This assumes every concrete subclass is a BannerCallbackImpl; any other subclass
                // fails with ClassCastException here.
                BannerCallbackImpl callback = (BannerCallbackImpl) this;
                callback.bannerState.view = (View) ValueWrapper.unwrap(wrapper);
                callback.adLoad.listener.onLoaded();
                break;
            case 2:
                String name = data.readString();
                ((BannerCallbackImpl) this).adLoad.listener.onFailure(0, name);
                break;
            default:
                return false;
        }

        // Only handled codes reach this point, where the no-exception marker is written for the
        // caller reading the reply.
        reply.writeNoException();
        return true;
    }
}
