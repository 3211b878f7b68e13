/*
 * Pairs a Glide StandardGifDecoder with a first and a last timestamp, both set to -1 on
 * construction.
 */
package app.memory;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

/**
 * 带时间戳的 {@link StandardGifDecoder} 包装
 */
public final class TimedEntry {

    public final StandardGifDecoder entry;

    public long firstTimestamp;

    public long lastTimestamp;

    public TimedEntry(final StandardGifDecoder entry) {
        this.firstTimestamp = this.lastTimestamp = -1;
        this.entry = entry;
    }
}
