package app.ranges;

/**
 * Stand-in for the Kotlin standard library's int progression merged into app.device.DeviceInfo:
 * first, last and step.
 */
public class Progression {
    public final int first;
    public final int last;
    public final int step;

    public Progression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
