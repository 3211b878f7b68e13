/*
 * Maps 134 drawable resource names to int ids, consecutive from 2131230839 to 2131230972 in the
 * listed order. The fields are constant variables, so Java inlines each number into the classes
 * that use it, and they may serve as switch case labels. A changed value reaches those classes
 * only when they are recompiled. The ids only identify images and shapes, which are loaded by id
 * at runtime. Since every R class hands out plain ints, a drawable id passed where a layout or
 * string id is expected still compiles.
 */
package com.brirotix.offer;

public final class R$drawable {
    /**
     * The earn_daily_base_ group spans 2131230839 to 2131230846. Its last three img ids, empty,
     * loading and network_error, are separate resources with consecutive ids.
     */
    public static final int earn_daily_base_app_layer_progress = 2131230839;
    public static final int earn_daily_base_bg_input_bankinfo = 2131230840;
    public static final int earn_daily_base_ic_refresh_black = 2131230841;
    /**
     * Two back icons exist under different ids, earn_daily_base_ic_title_back (2131230842) and
     * earn_daily_base_ic_white_title_back (2131230843). Using one in place of the other compiles
     * without complaint.
     */
    public static final int earn_daily_base_ic_title_back = 2131230842;
    public static final int earn_daily_base_ic_white_title_back = 2131230843;
    public static final int earn_daily_base_img_empty = 2131230844;
    public static final int earn_daily_base_img_loading = 2131230845;
    public static final int earn_daily_base_img_network_error = 2131230846;
    /**
     * Ids with the bg_ prefix run from 2131230847 to 2131230881. Names that share a stem and
     * differ only by a suffix such as _alpha_20 or _stroke are distinct resources with distinct
     * ids, not one resource with a parameter.
     */
    public static final int earn_daily_bg_btn_copy_my_invitation_code = 2131230847;
    public static final int earn_daily_bg_center_toast = 2131230848;
    public static final int earn_daily_bg_common_gradient = 2131230849;
    public static final int earn_daily_bg_common_gradient_alpha_20 = 2131230850;
    public static final int earn_daily_bg_common_gradient_radius_8_alpha_20 = 2131230851;
    public static final int earn_daily_bg_common_radius_4 = 2131230852;
    public static final int earn_daily_bg_common_radius_8 = 2131230853;
    public static final int earn_daily_bg_complete_task_item_btn = 2131230854;
    public static final int earn_daily_bg_gain_broadcast = 2131230855;
    public static final int earn_daily_bg_gain_tips = 2131230856;
    public static final int earn_daily_bg_gradient_red_radius_8_315 = 2131230857;
    public static final int earn_daily_bg_gradient_ring_radius_4 = 2131230858;
    public static final int earn_daily_bg_income_dialog = 2131230859;
    public static final int earn_daily_bg_invitation_button_tips = 2131230860;
    public static final int earn_daily_bg_invitation_input = 2131230861;
    public static final int earn_daily_bg_invitation_input_btn = 2131230862;
    public static final int earn_daily_bg_invitation_page = 2131230863;
    public static final int earn_daily_bg_invitation_rule_button = 2131230864;
    public static final int earn_daily_bg_main_reward_title = 2131230865;
    public static final int earn_daily_bg_main_tasking = 2131230866;
    public static final int earn_daily_bg_new_user_activities_list = 2131230867;
    public static final int earn_daily_bg_new_user_activities_time = 2131230868;
    public static final int earn_daily_bg_offer_classify_indicator = 2131230869;
    public static final int earn_daily_bg_offer_ext_tips = 2131230870;
    public static final int earn_daily_bg_offer_ext_tips_stroke = 2131230871;
    public static final int earn_daily_bg_person_center = 2131230872;
    public static final int earn_daily_bg_sign_in_recommend_task = 2131230873;
    public static final int earn_daily_bg_tab_bottom_line = 2131230874;
    public static final int earn_daily_bg_tab_circle_point = 2131230875;
    public static final int earn_daily_bg_test_gradient = 2131230876;
    public static final int earn_daily_bg_white_radius_8 = 2131230877;
    public static final int earn_daily_bg_white_ring_radius_4 = 2131230878;
    public static final int earn_daily_bg_white_ring_radius_8_width_1dp = 2131230879;
    public static final int earn_daily_bg_white_semicircle_16 = 2131230880;
    public static final int earn_daily_bg_withdraw_go_btn = 2131230881;
    /**
     * The gif and ic_ ids begin here. As with every entry in this class, only the name tells which
     * resource is meant, and the int carries nothing about its format.
     */
    public static final int earn_daily_gif_coins = 2131230882;
    public static final int earn_daily_ic_app_update_btn = 2131230883;
    public static final int earn_daily_ic_bg_home_activities_center_tips = 2131230884;
    public static final int earn_daily_ic_bg_home_activities_tips = 2131230885;
    public static final int earn_daily_ic_bg_home_invite_tips = 2131230886;
    public static final int earn_daily_ic_bg_txt_tab = 2131230887;
    public static final int earn_daily_ic_bg_txt_tab2 = 2131230888;
    public static final int earn_daily_ic_bg_txt_tab3 = 2131230889;
    /**
     * Close icons exist under two ids, earn_daily_ic_close (2131230890) and
     * earn_daily_ic_dialog_close (2131230899). Swapping one for the other compiles silently
     * because both are ints.
     */
    public static final int earn_daily_ic_close = 2131230890;
    public static final int earn_daily_ic_coin_detail = 2131230891;
    public static final int earn_daily_ic_coin_dis = 2131230892;
    public static final int earn_daily_ic_coin_heap = 2131230893;
    public static final int earn_daily_ic_coin_min = 2131230894;
    public static final int earn_daily_ic_coin_wallet = 2131230895;
    public static final int earn_daily_ic_countdown = 2131230896;
    public static final int earn_daily_ic_def = 2131230897;
    public static final int earn_daily_ic_dialog_app_update_title = 2131230898;
    public static final int earn_daily_ic_dialog_close = 2131230899;
    public static final int earn_daily_ic_dialog_coin_min = 2131230900;
    public static final int earn_daily_ic_dialog_coin_title = 2131230901;
    public static final int earn_daily_ic_dialog_new_coin_title = 2131230902;
    public static final int earn_daily_ic_dialog_task_recommend_bg = 2131230903;
    public static final int earn_daily_ic_fcm_icon = 2131230904;
    public static final int earn_daily_ic_gain_record = 2131230905;
    public static final int earn_daily_ic_gain_success = 2131230906;
    public static final int earn_daily_ic_gain_tips_icon = 2131230907;
    public static final int earn_daily_ic_game_playing = 2131230908;
    public static final int earn_daily_ic_gift_sign = 2131230909;
    public static final int earn_daily_ic_gift_sign_not = 2131230910;
    /**
     * The four directional ids are in alphabetical order rather than any spatial order: go_down
     * 2131230911, go_left 2131230912, go_right 2131230913 and go_up 2131230916. The two
     * go_right_gray variants sit between go_right and go_up at 2131230914 and 2131230915.
     */
    public static final int earn_daily_ic_go_down = 2131230911;
    public static final int earn_daily_ic_go_left = 2131230912;
    public static final int earn_daily_ic_go_right = 2131230913;
    public static final int earn_daily_ic_go_right_gray = 2131230914;
    public static final int earn_daily_ic_go_right_gray2 = 2131230915;
    public static final int earn_daily_ic_go_up = 2131230916;
    public static final int earn_daily_ic_goods_selected = 2131230917;
    public static final int earn_daily_ic_home_activities_currency = 2131230918;
    public static final int earn_daily_ic_home_invite_currency = 2131230919;
    public static final int earn_daily_ic_horn_min = 2131230920;
    public static final int earn_daily_ic_invitation_floating_copy = 2131230921;
    public static final int earn_daily_ic_invitation_floating_other = 2131230922;
    public static final int earn_daily_ic_invitation_floating_whatsapp = 2131230923;
    public static final int earn_daily_ic_invitation_rank_bg = 2131230924;
    public static final int earn_daily_ic_invitation_rank_leaderboardr = 2131230925;
    public static final int earn_daily_ic_invite_finger_anim = 2131230926;
    public static final int earn_daily_ic_invite_sufficient = 2131230927;
    public static final int earn_daily_ic_language_select = 2131230928;
    public static final int earn_daily_ic_language_unselect = 2131230929;
    public static final int earn_daily_ic_new_user_activities_clock = 2131230930;
    public static final int earn_daily_ic_new_user_activities_item_btn = 2131230931;
    public static final int earn_daily_ic_offer_title_withdraw_btn = 2131230932;
    public static final int earn_daily_ic_profile_default_icon = 2131230933;
    public static final int earn_daily_ic_profile_setting_icon = 2131230934;
    public static final int earn_daily_ic_profile_withdraw_white_icon = 2131230935;
    public static final int earn_daily_ic_reason_tips = 2131230936;
    public static final int earn_daily_ic_sign = 2131230937;
    public static final int earn_daily_ic_sign_not = 2131230938;
    public static final int earn_daily_ic_sign_tag = 2131230939;
    public static final int earn_daily_ic_star = 2131230940;
    /**
     * Tab icons come in six pairs, each base name followed by a _sel name one higher. They span
     * earn_daily_ic_tab_activity (2131230941) to earn_daily_ic_tab_profile_sel (2131230952). The
     * plain and selected images of a tab are therefore two separate resources.
     */
    public static final int earn_daily_ic_tab_activity = 2131230941;
    public static final int earn_daily_ic_tab_activity_sel = 2131230942;
    public static final int earn_daily_ic_tab_gain = 2131230943;
    public static final int earn_daily_ic_tab_gain_sel = 2131230944;
    public static final int earn_daily_ic_tab_invitation = 2131230945;
    public static final int earn_daily_ic_tab_invitation_sel = 2131230946;
    public static final int earn_daily_ic_tab_offer = 2131230947;
    public static final int earn_daily_ic_tab_offer_sel = 2131230948;
    public static final int earn_daily_ic_tab_other = 2131230949;
    public static final int earn_daily_ic_tab_other_sel = 2131230950;
    public static final int earn_daily_ic_tab_profile = 2131230951;
    public static final int earn_daily_ic_tab_profile_sel = 2131230952;
    /**
     * The three task icon ids, comm, completed and doing, are consecutive from 2131230953 to
     * 2131230955.
     */
    public static final int earn_daily_ic_task_comm = 2131230953;
    public static final int earn_daily_ic_task_completed = 2131230954;
    public static final int earn_daily_ic_task_doing = 2131230955;
    public static final int earn_daily_img_main_title_bg = 2131230956;
    public static final int earn_daily_img_splash = 2131230957;
    /**
     * The selector_ ids, 2131230958 to 2131230972, are ints like any other here. Any
     * state-dependent behavior belongs to the resource they name, and Java code cannot tell a
     * selector from a plain image by its id.
     */
    public static final int earn_daily_selector_btn_common = 2131230958;
    public static final int earn_daily_selector_btn_common_full_radius = 2131230959;
    public static final int earn_daily_selector_btn_common_radius_4 = 2131230960;
    public static final int earn_daily_selector_btn_offer_title_withdraw = 2131230961;
    public static final int earn_daily_selector_btn_sign_in = 2131230962;
    public static final int earn_daily_selector_btn_white_radius_max = 2131230963;
    public static final int earn_daily_selector_btn_white_to_gray = 2131230964;
    public static final int earn_daily_selector_gift_item = 2131230965;
    public static final int earn_daily_selector_goods_item = 2131230966;
    public static final int earn_daily_selector_goods_item_bottom = 2131230967;
    public static final int earn_daily_selector_goods_line = 2131230968;
    public static final int earn_daily_selector_page_indicator_min = 2131230969;
    public static final int earn_daily_selector_sign_in_ic_coin = 2131230970;
    public static final int earn_daily_selector_sign_in_ic_gif = 2131230971;
    /**
     * This entry closes the range, so an int outside 2131230839 to 2131230972 is not a drawable id
     * from this class.
     */
    public static final int earn_daily_selector_task_steps = 2131230972;

    private R$drawable() {
    }
}
