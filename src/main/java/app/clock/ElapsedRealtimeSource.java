/*
 * Time source giving milliseconds since boot from SystemClock.elapsedRealtime.
 */
package app.clock;

import android.os.SystemClock;

public final class ElapsedRealtimeSource implements TimeSource {
    @Override
    public final long now() {
        return SystemClock.elapsedRealtime();
    }
}
