/*
 * Array builder constructed with 4 whose override appends an element and returns itself.
 */
package app.ads.core;

public final class SettableBuilder<E> extends ArrayBuilder<E> {
   public SettableBuilder() {
      super(4);
   }

   @Override
   public final androidx.activity.result.u5d3_2 י(Object element) {
      addElement((E)element);
      return this;
   }
}
