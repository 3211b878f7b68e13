package app.ranges;

/**
 * Stand-in for the Kotlin standard library's int range (step 1) merged into app.device.DeviceInfo.
 */
public final class Range extends Progression {
    public static final Range EMPTY = new Range(1, 0);

    public Range(int first, int last) {
        super(first, last, 1);
    }
}
