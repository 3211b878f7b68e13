/*
 * Lists 15 dimension resource ids, consecutive from 2131165332 to 2131165346 in the listed order.
 * Each number is only an identifier, and the size it names is read from resources at runtime.
 */
package com.brirotix.offer;

public final class R$dimen {
    public static final int earn_daily_base_list_footer_refresh_view_wh = 2131165332;
    public static final int earn_daily_base_list_footer_txt_margin = 2131165333;
    public static final int earn_daily_base_list_footer_txt_size = 2131165334;
    public static final int earn_daily_base_load_view_img_height = 2131165335;
    public static final int earn_daily_base_load_view_img_width = 2131165336;
    public static final int earn_daily_base_load_view_txt_margin_top = 2131165337;
    public static final int earn_daily_base_load_view_txt_margin_top_loading = 2131165338;
    public static final int earn_daily_base_load_view_txt_size = 2131165339;
    /**
     * The length comes from the resource this id names; the int itself is an identifier and must
     * not be used as a length.
     */
    public static final int earn_daily_base_title_btn_wh = 2131165340;
    public static final int earn_daily_base_title_height = 2131165341;
    public static final int earn_daily_base_title_right_padding = 2131165342;
    public static final int earn_daily_base_title_txt_size_btn = 2131165343;
    public static final int earn_daily_base_title_txt_size_title = 2131165344;
    public static final int earn_daily_main_bottom_bar_height = 2131165345;
    public static final int earn_daily_text_size_main_tab = 2131165346;

    private R$dimen() {
    }
}
