package com.google.android.finsky.externalreferrer;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the app store's install-referrer service (a device service of the store app,
 * com.android.vending, that apps bind with "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").
 * It answers the binding with the referrer string given to it: call 1 of the interface
 * "com.google.android.finsky.externalreferrer.IGetInstallReferrerService" takes a Bundle with the asking
 * "package_name" and returns "install_referrer" and "install_begin_timestamp_seconds" (the package's
 * first install time).
 */
public class GetInstallReferrerService extends Service {

    public static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    /** The referrer string that the store answers with. */
    public static volatile String installReferrer;

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (code != 1) {
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface(DESCRIPTOR);
                Bundle params = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
                Bundle details = new Bundle();
                details.putString("install_referrer", installReferrer);
                try {
                    long installed = getPackageManager().getPackageInfo(params.getString("package_name"), 0).firstInstallTime;
                    details.putLong("install_begin_timestamp_seconds", installed / 1000);
                } catch (PackageManager.NameNotFoundException e) {
                    // an unknown package has no install time
                }
                reply.writeNoException();
                reply.writeInt(1);
                details.writeToParcel(reply, 0);
                return true;
            }
        };
    }
}
