/*
 * Parcelable creator that rebuilds ParcelObject instances from a Parcel and allocates ParcelObject
 * arrays of a requested size.
 */
package app.ads.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ObjectParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel source) {
        return new ParcelObject(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelObject[size];
    }
}
