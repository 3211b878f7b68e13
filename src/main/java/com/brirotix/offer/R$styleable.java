/*
 * Groups the 37 custom attribute ids of R$attr into five int arrays, one per custom view name, and
 * gives each attribute its index within its array. Under Android's styled-attribute lookup, entry
 * i of the returned TypedArray belongs to array[i], so the index constants work only while each
 * array keeps its order; every array here lists its ids in ascending order. Each attribute id
 * appears in exactly one array, written as a literal rather than a reference, so a changed value
 * in R$attr does not reach these arrays.
 */
package com.brirotix.offer;

public final class R$styleable {
    /**
     * Indices 0 to 3 hold 2130968944 to 2130968947, the four shadowLlBottom attributes of R$attr,
     * in the same order as the index constants below.
     */
    public static final int[] earn_daily_BottomShadowLinearLayout = new int[]{
           2130968944, 2130968945, 2130968946,
            2130968947

    };
    /**
     * This array has the same shape for the relative layout: 2130968960 to 2130968963 are
     * shadowRlBottom, BottomColor, BottomDx and BottomDy at indices 0 to 3.
     */
    public static final int[] earn_daily_BottomShadowRelativeLayout = new int[]{
            2130968960, 2130968961,
            2130968962, 2130968963
    };
    /**
     * Index constants are plain ints that the language does not tie to their array. Using a
     * BottomShadowRelativeLayout index with the linear array still reads the same position, which
     * holds the matching Ll attribute.
     */
    public static final int earn_daily_BottomShadowLinearLayout_earn_daily_shadowLlBottom = 0;
    public static final int earn_daily_BottomShadowLinearLayout_earn_daily_shadowLlBottomColor = 1;
    public static final int earn_daily_BottomShadowLinearLayout_earn_daily_shadowLlBottomDx = 2;
    public static final int earn_daily_BottomShadowLinearLayout_earn_daily_shadowLlBottomDy = 3;
    public static final int earn_daily_BottomShadowRelativeLayout_earn_daily_shadowRlBottom = 0;
    public static final int earn_daily_BottomShadowRelativeLayout_earn_daily_shadowRlBottomColor = 1;
    public static final int earn_daily_BottomShadowRelativeLayout_earn_daily_shadowRlBottomDx = 2;
    public static final int earn_daily_BottomShadowRelativeLayout_earn_daily_shadowRlBottomDy = 3;
    public static final int earn_daily_GradientTextView_earn_daily_gradient_def_color = 0;
    public static final int earn_daily_GradientTextView_earn_daily_gradient_end_color = 1;
    public static final int earn_daily_GradientTextView_earn_daily_gradient_start_color = 2;
    /**
     * 2130968936, 2130968937 and 2130968938 are the def, end and start color attributes in that
     * order, matching indices 0, 1 and 2 above. A new gradient attribute would need its slot and
     * its index kept in step.
     */
    public static final int[] earn_daily_GradientTextView = new int[]{
            2130968936, 2130968937,
            2130968938

    };
    public static final int earn_daily_ShadowLinearLayout_earn_daily_shadowColorLl = 0;
    public static final int earn_daily_ShadowLinearLayout_earn_daily_shadowLlBgColor = 1;
    public static final int earn_daily_ShadowLinearLayout_earn_daily_shadowLlBgEndColor = 2;
    public static final int earn_daily_ShadowLinearLayout_earn_daily_shadowLlBgStartColor = 3;
    public static final int earn_daily_ShadowLinearLayout_earn_daily_shadowLlDx = 4;
    public static final int earn_daily_ShadowLinearLayout_earn_daily_shadowLlDy = 5;
    public static final int earn_daily_ShadowLinearLayout_earn_daily_shadowLlPadding = 6;
    public static final int earn_daily_ShadowLinearLayout_earn_daily_shadowLlPaddingBottom = 7;
    public static final int earn_daily_ShadowLinearLayout_earn_daily_shadowLlPaddingLeft = 8;
    public static final int earn_daily_ShadowLinearLayout_earn_daily_shadowLlPaddingRight = 9;
    public static final int earn_daily_ShadowLinearLayout_earn_daily_shadowLlPaddingTop = 10;
    public static final int earn_daily_ShadowLinearLayout_earn_daily_shadowLlRadius = 11;
    public static final int earn_daily_ShadowLinearLayout_earn_daily_shadowLlWidth = 12;

    /**
     * Thirteen ids: shadowColorLl at index 0, the three bg colors at 1 to 3, and Dx through Width
     * at 4 to 12. The Bottom ids are left out, so the values jump from 2130968943 to 2130968948
     * between indices 3 and 4. For example, index 11, earn_daily_shadowLlRadius, is 2130968955
     * both here and in R$attr.
     */
    public static final int[] earn_daily_ShadowLinearLayout = new int[]{
            2130968939, 2130968941,
            2130968942, 2130968943,
            2130968948, 2130968949,
            2130968950, 2130968951,
            2130968952, 2130968953,
            2130968954, 2130968955,
            2130968956

    };
    public static final int earn_daily_ShadowRelativeLayout_earn_daily_shadowColorRl = 0;
    public static final int earn_daily_ShadowRelativeLayout_earn_daily_shadowRlBgColor = 1;
    public static final int earn_daily_ShadowRelativeLayout_earn_daily_shadowRlBgEndColor = 2;
    public static final int earn_daily_ShadowRelativeLayout_earn_daily_shadowRlBgStartColor = 3;
    public static final int earn_daily_ShadowRelativeLayout_earn_daily_shadowRlDx = 4;
    public static final int earn_daily_ShadowRelativeLayout_earn_daily_shadowRlDy = 5;
    public static final int earn_daily_ShadowRelativeLayout_earn_daily_shadowRlPadding = 6;
    public static final int earn_daily_ShadowRelativeLayout_earn_daily_shadowRlPaddingBottom = 7;
    public static final int earn_daily_ShadowRelativeLayout_earn_daily_shadowRlPaddingLeft = 8;
    public static final int earn_daily_ShadowRelativeLayout_earn_daily_shadowRlPaddingRight = 9;
    public static final int earn_daily_ShadowRelativeLayout_earn_daily_shadowRlPaddingTop = 10;
    public static final int earn_daily_ShadowRelativeLayout_earn_daily_shadowRlRadius = 11;
    public static final int earn_daily_ShadowRelativeLayout_earn_daily_shadowRlWidth = 12;

    /**
     * This array mirrors the linear one with Rl ids. Index 0 is 2130968940, indices 1 to 3 are
     * 2130968957 to 2130968959, and indices 4 to 12 are 2130968964 to 2130968972, skipping the
     * four Bottom ids 2130968960 to 2130968963.
     */
    public static final int[] earn_daily_ShadowRelativeLayout = new int[]{
           2130968940, 2130968957,
            2130968958, 2130968959,
            2130968964, 2130968965,
            2130968966, 2130968967,
            2130968968, 2130968969,
            2130968970, 2130968971,
            2130968972

    };

    private R$styleable() {
    }
}
