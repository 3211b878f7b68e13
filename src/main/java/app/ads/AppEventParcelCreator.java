/*
 * Rebuilds an AppEventParcel by reading numbered fields up to the end position from the header,
 * then calling its constructor.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class AppEventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        boolean enabled = false;
        IBinder listenerBinder = null;
        IBinder extraBinder = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The field number is the low 16 bits of each header; unknown numbers are skipped, so
            // extra fields still decode and missing ones keep their defaults of false and null.
            switch ((char) header) {
                case 1:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    listenerBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 3:
                    extraBinder = ParcelReader.readBinder(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new AppEventParcel(enabled, listenerBinder, extraBinder);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AppEventParcel[n];
    }
}
