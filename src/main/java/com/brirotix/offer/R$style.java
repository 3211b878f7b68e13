package com.brirotix.offer;

/**
 * Seven style ids, consecutive from 2131887099 to 2131887105. Each names a theme or style defined
 * in resources and applied by id, and the class cannot be instantiated.
 */
public final class R$style {
    public static final int earn_daily_AppTheme = 2131887099;
    public static final int earn_daily_AppTheme_Dialog = 2131887100;
    public static final int earn_daily_AppTheme_Translucent = 2131887101;
    public static final int earn_daily_AppTheme_Transparent = 2131887102;
    public static final int earn_daily_CommonBankInfoEdittext = 2131887103;
    public static final int earn_daily_CommonBankInfoTextView = 2131887104;
    public static final int earn_daily_CommonButton = 2131887105;

    private R$style() {
    }
}
