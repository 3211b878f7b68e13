/*
 * Rebuilds a ConfigParcel from a parcel, reading only the string in field 15 and skipping every
 * other field until the end position from validateHeader.
 */
package app.ads.core;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ConfigParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateHeader(parcel);
      String value = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The field id is the header's low 16 bits; if field 15 never appears, the value stays
         // null.
         if ((char)header != 15) {
            ParcelReader.skipField(parcel, header);
         } else {
            value = ParcelReader.readString(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new ConfigParcel(value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConfigParcel[size];
   }
}
