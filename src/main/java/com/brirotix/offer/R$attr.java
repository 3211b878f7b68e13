/*
 * Declares the ids of 37 custom view attributes, with values running one apart from 2130968936 to
 * 2130968972 in the listed order. The same numbers reappear as literals inside the int arrays of
 * R$styleable, where each sits at a fixed index. An attribute's value here and its entry there
 * must stay equal for a view to read that attribute. The private constructor blocks instances, so
 * the class serves only as a holder of constants.
 */
package com.brirotix.offer;

public final class R$attr {
    /**
     * These three gradient attributes are the only members of
     * R$styleable.earn_daily_GradientTextView, at indices 0, 1 and 2 in this same order.
     */
    public static final int earn_daily_gradient_def_color = 2130968936;
    public static final int earn_daily_gradient_end_color = 2130968937;
    public static final int earn_daily_gradient_start_color = 2130968938;
    public static final int earn_daily_shadowColorLl = 2130968939;
    public static final int earn_daily_shadowColorRl = 2130968940;
    public static final int earn_daily_shadowLlBgColor = 2130968941;
    public static final int earn_daily_shadowLlBgEndColor = 2130968942;
    public static final int earn_daily_shadowLlBgStartColor = 2130968943;
    /**
     * The four shadowLlBottom attributes, 2130968944 to 2130968947, appear only in
     * R$styleable.earn_daily_BottomShadowLinearLayout. The earn_daily_ShadowLinearLayout array
     * skips them and jumps from 2130968943 to 2130968948.
     */
    public static final int earn_daily_shadowLlBottom = 2130968944;
    public static final int earn_daily_shadowLlBottomColor = 2130968945;
    public static final int earn_daily_shadowLlBottomDx = 2130968946;
    public static final int earn_daily_shadowLlBottomDy = 2130968947;
    public static final int earn_daily_shadowLlDx = 2130968948;
    public static final int earn_daily_shadowLlDy = 2130968949;
    public static final int earn_daily_shadowLlPadding = 2130968950;
    public static final int earn_daily_shadowLlPaddingBottom = 2130968951;
    public static final int earn_daily_shadowLlPaddingLeft = 2130968952;
    public static final int earn_daily_shadowLlPaddingRight = 2130968953;
    public static final int earn_daily_shadowLlPaddingTop = 2130968954;
    public static final int earn_daily_shadowLlRadius = 2130968955;
    public static final int earn_daily_shadowLlWidth = 2130968956;
    public static final int earn_daily_shadowRlBgColor = 2130968957;
    public static final int earn_daily_shadowRlBgEndColor = 2130968958;
    public static final int earn_daily_shadowRlBgStartColor = 2130968959;
    /**
     * Likewise, 2130968960 to 2130968963 appear only in
     * R$styleable.earn_daily_BottomShadowRelativeLayout, and the ShadowRelativeLayout array jumps
     * over them.
     */
    public static final int earn_daily_shadowRlBottom = 2130968960;
    public static final int earn_daily_shadowRlBottomColor = 2130968961;
    public static final int earn_daily_shadowRlBottomDx = 2130968962;
    public static final int earn_daily_shadowRlBottomDy = 2130968963;
    public static final int earn_daily_shadowRlDx = 2130968964;
    public static final int earn_daily_shadowRlDy = 2130968965;
    public static final int earn_daily_shadowRlPadding = 2130968966;
    public static final int earn_daily_shadowRlPaddingBottom = 2130968967;
    public static final int earn_daily_shadowRlPaddingLeft = 2130968968;
    public static final int earn_daily_shadowRlPaddingRight = 2130968969;
    public static final int earn_daily_shadowRlPaddingTop = 2130968970;
    public static final int earn_daily_shadowRlRadius = 2130968971;
    public static final int earn_daily_shadowRlWidth = 2130968972;

    private R$attr() {
    }
}
