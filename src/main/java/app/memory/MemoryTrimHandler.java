/*
 * Builds a Glide resource cache, array pool and Engine sized by MemorySizeCalculator, and frees
 * their memory when the system reports memory pressure. The constructor registers the object for
 * component callbacks on the application context, so onLowMemory and onTrimMemory reach it for as
 * long as it stays registered. onLowMemory empties both stores, while onTrimMemory lets the cache
 * follow Glide's own policy for the level and clears or shrinks the pool by level.
 */
package app.memory;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.MemoryCacheAdapter;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import app.engine.Engine;

/**
 * 系统内存压力的变化回调
 */
public final class MemoryTrimHandler implements ComponentCallbacks2 {

    public MemorySizeCalculator memorySizes;
    public MemoryCache memoryCache;
    public LruArrayPool pool;
    public Engine engine;

    public MemoryTrimHandler(final Context context) {
        context.getApplicationContext().registerComponentCallbacks(this);
        if (this.memorySizes == null) {
            this.memorySizes = new MemorySizeCalculator.Builder(context).build();
            this.pool = new LruArrayPool();
            int cacheSize = this.memorySizes.getMemoryCacheSize();
            // A calculated size of zero or less falls back to MemoryCacheAdapter, which keeps
            // nothing in memory.
            if (cacheSize > 0) {
                this.memoryCache = new LruResourceCache(cacheSize);
            } else {
                this.memoryCache = new MemoryCacheAdapter();
            }
            this.engine = new Engine(
                    this.memoryCache,
                    this.pool
            );
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {

    }

    @Override
    public final void onLowMemory() {
        // Low memory empties both the resource cache and the array pool.
        this.memoryCache.clearMemory();
        final LruArrayPool pool1 = this.pool;
        synchronized (pool1) {
            pool1.clearMemory();
        }
    }

    @Override
    public final void onTrimMemory(final int level) {
        // The resource cache applies Glide's own policy for this level; the pool is handled
        // separately below.
        this.memoryCache.trimMemory(level);
        // Levels below 20 other than 15, for example 5 or 10, leave the pool untouched.
        final LruArrayPool pool = this.pool;
        synchronized (pool) {
            // 40: TRIM_MEMORY_BACKGROUND 及以上全部清空；20: TRIM_MEMORY_UI_HIDDEN 或 15: TRIM_MEMORY_RUNNING_CRITICAL 时减半
            if (level >= 40) {
                pool.clearMemory();
            } else if (level >= 20 || level == 15) {
                // At these levels the pool evicts down to half its maxSize, rounded down: 25 keeps 12.
                pool.trimMemory(level);
            }
        }
    }
}
