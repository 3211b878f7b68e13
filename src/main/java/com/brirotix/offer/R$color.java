/*
 * Names 75 color resource ids, consecutive from 2131099751 to 2131099825 in the listed order. Each
 * field is a constant variable, so Java copies its number into every class that reads it, and a
 * changed value reaches a caller only when that caller is recompiled. The ids identify colors but
 * hold no color data; the color itself is resolved from resources at runtime by id. Because every
 * R class hands out plain ints, passing an id from another class here still compiles.
 */
package com.brirotix.offer;

public final class R$color {
    /**
     * The earn_daily_base_text_ ids run from 2131099751 to 2131099770, twenty entries. The white
     * ones with a number suffix, 32 through 92, are separate resources with ids of their own and
     * are not computed from earn_daily_base_text_white.
     */
    public static final int earn_daily_base_text_blue = 2131099751;
    public static final int earn_daily_base_text_brown = 2131099752;
    public static final int earn_daily_base_text_content = 2131099753;
    public static final int earn_daily_base_text_content2 = 2131099754;
    public static final int earn_daily_base_text_disable = 2131099755;
    public static final int earn_daily_base_text_disable2 = 2131099756;
    public static final int earn_daily_base_text_highlight = 2131099757;
    public static final int earn_daily_base_text_hint = 2131099758;
    public static final int earn_daily_base_text_light = 2131099759;
    public static final int earn_daily_base_text_link = 2131099760;
    public static final int earn_daily_base_text_red = 2131099761;
    public static final int earn_daily_base_text_title = 2131099762;
    public static final int earn_daily_base_text_white = 2131099763;
    public static final int earn_daily_base_text_white_32 = 2131099764;
    public static final int earn_daily_base_text_white_36 = 2131099765;
    public static final int earn_daily_base_text_white_50 = 2131099766;
    public static final int earn_daily_base_text_white_60 = 2131099767;
    public static final int earn_daily_base_text_white_64 = 2131099768;
    public static final int earn_daily_base_text_white_80 = 2131099769;
    public static final int earn_daily_base_text_white_92 = 2131099770;
    /**
     * The earn_daily_base_view_ ids follow, from 2131099771 to 2131099800. Names such as black,
     * black2 and black3 are distinct ids whose values differ by one, and nothing here links them
     * beyond the name.
     */
    public static final int earn_daily_base_view_bg = 2131099771;
    public static final int earn_daily_base_view_bg_black_1a = 2131099772;
    public static final int earn_daily_base_view_black = 2131099773;
    public static final int earn_daily_base_view_black2 = 2131099774;
    public static final int earn_daily_base_view_black3 = 2131099775;
    public static final int earn_daily_base_view_black_14 = 2131099776;
    public static final int earn_daily_base_view_black_25 = 2131099777;
    public static final int earn_daily_base_view_black_alpha_80 = 2131099778;
    public static final int earn_daily_base_view_disable = 2131099779;
    public static final int earn_daily_base_view_disable2 = 2131099780;
    public static final int earn_daily_base_view_enable = 2131099781;
    public static final int earn_daily_base_view_gray = 2131099782;
    public static final int earn_daily_base_view_gray1 = 2131099783;
    public static final int earn_daily_base_view_gray2 = 2131099784;
    public static final int earn_daily_base_view_gray3 = 2131099785;
    public static final int earn_daily_base_view_line = 2131099786;
    public static final int earn_daily_base_view_line2 = 2131099787;
    public static final int earn_daily_base_view_pink = 2131099788;
    public static final int earn_daily_base_view_progress = 2131099789;
    public static final int earn_daily_base_view_red = 2131099790;
    public static final int earn_daily_base_view_red2 = 2131099791;
    public static final int earn_daily_base_view_red_point = 2131099792;
    public static final int earn_daily_base_view_sub_enable = 2131099793;
    public static final int earn_daily_base_view_toast = 2131099794;
    public static final int earn_daily_base_view_transparent = 2131099795;
    public static final int earn_daily_base_view_transparent1 = 2131099796;
    public static final int earn_daily_base_view_vip = 2131099797;
    public static final int earn_daily_base_view_white = 2131099798;
    public static final int earn_daily_base_view_white1 = 2131099799;
    public static final int earn_daily_base_view_white_78 = 2131099800;
    /**
     * These two carry selector in their names, yet from Java they are plain ints like the rest.
     * Whether a color changes with view state is settled in the resource they name, not by
     * anything in this class.
     */
    public static final int earn_daily_color_selector_sign_in = 2131099801;
    public static final int earn_daily_color_selector_sign_in_day = 2131099802;
    public static final int earn_daily_gain_broadcast_color = 2131099803;
    /**
     * In this pair end precedes start by value, 2131099804 then 2131099805, because the values
     * follow name order. The listing order therefore says nothing about which color comes first in
     * a gradient.
     */
    public static final int earn_daily_invitation_end_color = 2131099804;
    public static final int earn_daily_invitation_start_color = 2131099805;
    /**
     * The main_color_sub and main_color_tone groups each have a base id plus _1 and _20 ids. The
     * suffix is part of the name only, and no value here is derived from another.
     */
    public static final int earn_daily_main_color_sub = 2131099806;
    public static final int earn_daily_main_color_sub_1 = 2131099807;
    public static final int earn_daily_main_color_sub_20 = 2131099808;
    public static final int earn_daily_main_color_text = 2131099809;
    public static final int earn_daily_main_color_tone = 2131099810;
    public static final int earn_daily_main_color_tone_1 = 2131099811;
    public static final int earn_daily_main_color_tone_20 = 2131099812;
    public static final int earn_daily_main_trans_75 = 2131099813;
    /**
     * Pairs such as bg1/bg2, btn1/btn2 and steps1/steps2 are each two separate constants one
     * apart, so each color of a pair is looked up by its own id.
     */
    public static final int earn_daily_nav_task_doing_bg1 = 2131099814;
    public static final int earn_daily_nav_task_doing_bg2 = 2131099815;
    public static final int earn_daily_offer_ext_tips_bg = 2131099816;
    public static final int earn_daily_offer_recommend_list_bg1 = 2131099817;
    public static final int earn_daily_offer_recommend_list_bg2 = 2131099818;
    public static final int earn_daily_offer_title_withdraw_btn1 = 2131099819;
    public static final int earn_daily_offer_title_withdraw_btn2 = 2131099820;
    public static final int earn_daily_sign_in_btn1 = 2131099821;
    public static final int earn_daily_sign_in_btn2 = 2131099822;
    public static final int earn_daily_sign_in_title = 2131099823;
    public static final int earn_daily_task_steps1 = 2131099824;
    public static final int earn_daily_task_steps2 = 2131099825;

    private R$color() {
    }
}
