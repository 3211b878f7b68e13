/*
 * Time source giving wall-clock milliseconds from System.currentTimeMillis.
 */
package app.clock;

public final class WallTimeSource implements TimeSource {
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
