/*
 * Recycles byte arrays: getBuffer hands out the smallest pooled array at least as long as the
 * request, or allocates one, and returnBuffer puts arrays back. Two lists hold the same arrays,
 * one in ascending length order for lookup and one in return order for eviction, while currentSize
 * tracks their total length.
 */
package app.ads.core;

import java.util.ArrayList;
import java.util.Collections;

public final class ByteArrayPool {
   public static final ByteArrayLengthComparator COMPARATOR = new ByteArrayLengthComparator();
   public final ArrayList lruBuffers = new ArrayList<>();
   public final ArrayList sortedBuffers = new ArrayList<>(64);
   public final int sizeLimit = 4096;
   public int currentSize = 0;

   public final synchronized byte[] getBuffer(int size) {
      int i = 0;

      while (i < this.sortedBuffers.size()) {
         byte[] buf = (byte[])this.sortedBuffers.get(i);
         // The list is ascending, so the first match is the smallest fit: with pooled lengths 100
         // and 512, a request for 200 gets the 512 array.
         if (buf.length >= size) {
            this.currentSize -= buf.length;
            this.sortedBuffers.remove(i);
            this.lruBuffers.remove(buf);
            return buf;
         }

         i++;
      }

      return new byte[size];
   }

   public final synchronized void returnBuffer(byte[] buffer) {
      // Arrays longer than the 4096 limit are not pooled at all.
      if (buffer != null && buffer.length <= this.sizeLimit) {
         this.lruBuffers.add(buffer);
         int searchResult = Collections.binarySearch(this.sortedBuffers, buffer, COMPARATOR);
         if (searchResult < 0) {
            // A miss gives -(insertion point) - 1, so -3 becomes index 2, keeping the list sorted.
            searchResult = -(searchResult + 1);
         }

         this.sortedBuffers.add(searchResult, buffer);
         this.currentSize += buffer.length;
         this.trimToSize();
      }
   }

   // Drops the least recently returned buffers until the pool fits its limit.
   public final synchronized void trimToSize() {
      while (this.currentSize > this.sizeLimit) {
         byte[] buf = (byte[])this.lruBuffers.remove(0);
         this.sortedBuffers.remove(buf);
         this.currentSize -= buf.length;
      }
   }
}
