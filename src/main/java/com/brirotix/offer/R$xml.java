/*
 * Holds one xml resource id as an int constant, and the class cannot be instantiated.
 */
package com.brirotix.offer;

public final class R$xml {
    public static final int earn_daily_file_paths = 2132017152;

    private R$xml() {
    }
}
