/*
 * Holds four array resource ids with consecutive values; they name the arrays, whose contents are
 * fetched by id at runtime.
 */
package com.brirotix.offer;

public final class R$array {
    public static final int earn_daily_gain_status = 2130903040;
    public static final int earn_daily_language_country_support_attr = 2130903041;
    public static final int earn_daily_language_support_attr = 2130903042;
    public static final int earn_daily_language_support_name = 2130903043;

    private R$array() {
    }
}
