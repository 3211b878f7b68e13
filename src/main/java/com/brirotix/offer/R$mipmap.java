/*
 * Holds one mipmap resource id as an int constant, and the class cannot be instantiated.
 */
package com.brirotix.offer;

public final class R$mipmap {
    public static final int earn_daily_ic_logo = 2131623936;

    private R$mipmap() {
    }
}
