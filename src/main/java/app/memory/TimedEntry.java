package app.memory;

import app.engine.ResourceEntry;

/**
 * 带时间戳的 {@link ResourceEntry} 包装
 */
public final class TimedEntry {

    public final ResourceEntry entry;

    public long firstTimestamp;

    public long lastTimestamp;

    public TimedEntry(final ResourceEntry entry) {
        // -1 marks a timestamp that has not been recorded yet.
        this.firstTimestamp = this.lastTimestamp = -1;
        this.entry = entry;
    }
}
