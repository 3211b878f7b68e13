/*
 * Binder stub that answers transactions for the IPostMessageService descriptor. Each message call
 * carries a callback binder, which is wrapped with ICustomTabsCallback.Stub.asInterface and
 * receives the decoded arguments.
 */
package customtabs.postmessage;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

/**
 * Binder side of the post-message service; forwards incoming calls to the callback binder sent with them.
 */
public abstract class PostMessageServiceStub extends Binder implements IInterface {
    public PostMessageServiceStub() {
        // Registering the descriptor lets queryLocalInterface on this binder return this object to
        // in-process callers.
        this.attachInterface(this, "android.support.customtabs.IPostMessageService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString("android.support.customtabs.IPostMessageService");
                return true;
            // The parcel must be read in the order the caller wrote it: descriptor, callback
            // binder, then an int flag that is nonzero when a Bundle follows.
            case 2:
                data.enforceInterface("android.support.customtabs.IPostMessageService");
                ICustomTabsCallback.Stub.asInterface(data.readStrongBinder())
                        .onMessageChannelReady(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            // Same layout as code 2, with a message string between the callback binder and the
            // Bundle flag.
            case 3:
                data.enforceInterface("android.support.customtabs.IPostMessageService");
                ICustomTabsCallback.Stub.asInterface(data.readStrongBinder())
                        .onPostMessage(data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            default:
                // Any other code falls back to Binder's own handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
