/*
 * Lists three animation resource ids as int constants, and the class can never be instantiated.
 */
package com.brirotix.offer;

public final class R$anim {
    public static final int earn_daily_earn_invite_btn = 2130771996;
    public static final int earn_daily_viewflipper_in = 2130771997;
    public static final int earn_daily_viewflipper_out = 2130771998;

    private R$anim() {
    }
}
