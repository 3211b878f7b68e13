/*
 * Parcelable creator that reads a field stream bounded by a header into a NamedValue: field 2
 * gives the string, field 3 the int, and other fields are skipped.
 */
package app.ads.core;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelFieldReader;

public final class StringIntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int dataEnd = ParcelFieldReader.readHeader(parcel);
        String str = null;
        // A field absent from the parcel leaves its default, a null string or zero.
        int intNum = 0;

        while (parcel.dataPosition() < dataEnd) {
            int position = parcel.readInt();

            // The char cast keeps only the low 16 bits of the header as the field id, while the
            // full header still goes to the readers.
            switch ((char) position) {
                case 2:
                    str = ParcelFieldReader.readString(parcel, position);
                    break;
                case 3:
                    intNum = ParcelFieldReader.readInt(parcel, position);
                    break;
                default:
                    ParcelFieldReader.skipField(parcel, position);
                    break;
            }
        }

        ParcelFieldReader.checkEnd(parcel, dataEnd);
        return new NamedValue(str, intNum);
    }

    @Override
    public final Object[] newArray(int i) {
        return new NamedValue[i];
    }
}
