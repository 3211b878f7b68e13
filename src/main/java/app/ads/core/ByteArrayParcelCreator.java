/*
 * Rebuilds a ByteArrayParcel from a parcel by reading tagged fields up to the end position that
 * validateHeader returns. Field 1 is the version, field 2 is the byte array, and any other field
 * is skipped.
 */
package app.ads.core;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ByteArrayParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateHeader(parcel);
      int version = 0;
      byte[] bytes = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The cast keeps the low 16 bits of the header as the field id; a missing field leaves
         // version at 0 or bytes at null.
         switch ((char)header) {
            case 1:
               version = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               bytes = ParcelReader.readByteArray(parcel, header);
               break;
            default:
               ParcelReader.skipField(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new ByteArrayParcel(version, bytes);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ByteArrayParcel[size];
   }
}
