package app.engine;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;

/**
 * Stand-in for the image engine that app.memory.MemoryTrimHandler builds from its memory cache and
 * array pool (Glide's Engine has no such public constructor): it holds the two.
 */
public final class Engine {
    public final MemoryCache memoryCache;
    public final ArrayPool arrayPool;

    public Engine(MemoryCache memoryCache, ArrayPool arrayPool) {
        this.memoryCache = memoryCache;
        this.arrayPool = arrayPool;
    }
}
