/*
 * Binder interface asking a remote service for install-referrer data as a Bundle. Proxy writes the
 * interface token, a presence marker and the params bundle, makes a synchronous call, rethrows any
 * remote exception and reads the reply bundle.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BaseProxy;
import app.binder.BaseStub;
import app.binder.ParcelUtils;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(final Bundle params) throws RemoteException;

    abstract class Stub extends BaseStub implements InstallReferrerService {
        public static final int TRANSACTION_getInstallReferrer = 0;

        public static final class Proxy extends BaseProxy implements InstallReferrerService {
            public Proxy(final IBinder remote) {
                super(remote);
            }

            @Override
            public final Bundle getInstallReferrer(final Bundle params) throws RemoteException {
                Bundle extras;
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int i = ParcelUtils.flag;
                // Marker 1 says a bundle follows, so params must be non-null.
                data.writeInt(1);
                params.writeToParcel(data, 0);

                final Parcel parcel = Parcel.obtain();

                try {
                    remote.transact(1, data, parcel, 0);
                    parcel.readException();
                } catch (RuntimeException | RemoteException e) {
                    parcel.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }

                // A leading 0 in the reply means no bundle and gives null.
                extras = parcel.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(parcel);
                parcel.recycle();

                return extras;
            }
        }
    }
}
