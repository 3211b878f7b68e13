package app.ads.core;

public final class StridedList extends ArrayBackedList<Object> {
    /**
     * The constructor stores the array as given. It must hold at least offset + 2 * length - 1
     * slots.
     */
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public StridedList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    // Elements are stored in pairs; every second slot starting at the offset belongs to this list.
    @Override
    public final Object get(int i) {
        // Bounds are checked against length, not the array, so valid indices are 0 to length - 1.
        Checks.checkElementIndex(i, this.length);
        // With offset 1 and length 3, indices 0, 1 and 2 read slots 1, 3 and 5.
        return this.elements[(i * 2) + this.offset];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isView() {
        return true;
    }
}
