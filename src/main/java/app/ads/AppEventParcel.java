/*
 * A parcelable carrying an enabled flag, an app-event listener and an extra binder, written as
 * fields 1 to 3 that AppEventParcelCreator reads back in the same numbering.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.core.AppEventListener;
import app.ads.core.AppEventListenerProxy;
import app.ads.core.ListenerStub;

import app.parcel.ParcelableBase;

import app.safeparcel.ParcelWriter;

public final class AppEventParcel extends ParcelableBase {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();

    public final boolean enabled;
    public final AppEventListener appEventListener;
    public final IBinder extraBinder;

    public AppEventParcel(final boolean enabled, final IBinder listenerBinder, final IBinder extraBinder) {
        this.enabled = enabled;
        AppEventListener appEventListener;
        // A null binder gives a null listener; otherwise queryLocalInterface returns the listener
        // itself when the binder is local to this process, and a proxy wrapping the binder is used
        // when it is not.
        if (listenerBinder != null) {
            int i = ListenerStub.flag;
            IInterface queryLocalInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            appEventListener = queryLocalInterface instanceof AppEventListener ? (AppEventListener) queryLocalInterface : new AppEventListenerProxy(listenerBinder);
        } else {
            appEventListener = null;
        }
        this.appEventListener = appEventListener;
        this.extraBinder = extraBinder;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        IInterface appEventListener = this.appEventListener;
        // The listener is written back as its binder, or as null when there is none.
        ParcelWriter.writeBinder(parcel, 2, appEventListener == null ? null : appEventListener.asBinder());
        ParcelWriter.writeBinder(parcel, 3, this.extraBinder);
        ParcelWriter.endObject(parcel, start);
    }
}
