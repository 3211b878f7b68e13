/*
 * Defines the constant INITIAL_COUNT, set to zero in the static initializer.
 */
package app.memory;

import app.bitmap.BitmapSizes;

import java.util.ArrayDeque;

/**
 * 缓存常量
 */
public final class CacheConstants {

    public static final int INITIAL_COUNT;

    static {
        INITIAL_COUNT = 0;
        int i = BitmapSizes.ZERO;
        new ArrayDeque<>(0);
    }
}
