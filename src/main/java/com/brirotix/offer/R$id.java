/*
 * Declares the view ids that layouts and code share, 290 int constants in all. Values run one
 * apart from 2131296432 (earn_daily_app_bar_layout) to 2131296720 (earn_daily_vp_common_task_list)
 * in the listed order. The final entry, top_eran_tips_layout, stands apart at 2131297002. All
 * fields are constant variables, so their numbers are inlined into callers and may be used as
 * switch case labels. Looking up an id in a view tree that holds no view with it yields no view.
 */
package com.brirotix.offer;

/**
 * Every field is a public static final int, and the private constructor below leaves the class
 * usable only as a namespace for these constants.
 */
public final class R$id {
    /**
     * An id matches any view whose layout declares that same name. If two layouts both declare
     * earn_daily_app_bar_layout, both views carry 2131296432, and a lookup finds whichever one the
     * searched tree holds.
     */
    public static final int earn_daily_app_bar_layout = 2131296432;
    public static final int earn_daily_base_layout = 2131296433;
    /**
     * The seven earn_daily_base_title_bar_ ids are consecutive from 2131296434 to 2131296440, and
     * each is a separate value. Looking up one part with another part's id returns that other view
     * if it exists, not the one intended.
     */
    public static final int earn_daily_base_title_bar_back = 2131296434;
    public static final int earn_daily_base_title_bar_divider = 2131296435;
    public static final int earn_daily_base_title_bar_right_btn_img = 2131296436;
    public static final int earn_daily_base_title_bar_right_btn_txt = 2131296437;
    public static final int earn_daily_base_title_bar_right_layout = 2131296438;
    public static final int earn_daily_base_title_bar_root = 2131296439;
    public static final int earn_daily_base_title_bar_title = 2131296440;
    /**
     * The earn_daily_base_view_ ids run from 2131296441 to 2131296448. The two email ids,
     * tips_email and tips_email_layout, are separate values at 2131296444 and 2131296445.
     */
    public static final int earn_daily_base_view_footer_tips = 2131296441;
    public static final int earn_daily_base_view_layout_refresh = 2131296442;
    public static final int earn_daily_base_view_recycler_view = 2131296443;
    public static final int earn_daily_base_view_tips_email = 2131296444;
    public static final int earn_daily_base_view_tips_email_layout = 2131296445;
    public static final int earn_daily_base_view_tips_iv = 2131296446;
    public static final int earn_daily_base_view_tips_root = 2131296447;
    public static final int earn_daily_base_view_tips_tv = 2131296448;
    public static final int earn_daily_bg_color = 2131296449;
    public static final int earn_daily_bg_view = 2131296450;
    public static final int earn_daily_bottom_bar = 2131296451;
    public static final int earn_daily_bottom_line = 2131296452;
    /**
     * Both earn_daily_bt_earn_money (2131296453) and earn_daily_btn_earn_money (2131296457) exist
     * with different values, so a view declared under one name is not found by the other.
     */
    public static final int earn_daily_bt_earn_money = 2131296453;
    public static final int earn_daily_bt_invitation_earn = 2131296454;
    public static final int earn_daily_bt_save_config = 2131296455;
    public static final int earn_daily_btn_confirm = 2131296456;
    public static final int earn_daily_btn_earn_money = 2131296457;
    public static final int earn_daily_btn_go_invite = 2131296458;
    public static final int earn_daily_btn_got_it = 2131296459;
    public static final int earn_daily_btn_invite_now = 2131296460;
    public static final int earn_daily_btn_ok = 2131296461;
    public static final int earn_daily_btn_receiver = 2131296462;
    public static final int earn_daily_btn_update = 2131296463;
    public static final int earn_daily_btn_withdraw = 2131296464;
    public static final int earn_daily_cb_india = 2131296465;
    /**
     * The cl_, cv_ and coordinator ids that follow are ordinary consecutive values. Their prefixes
     * are part of the names only, and nothing in the int records what kind of view carries it.
     */
    public static final int earn_daily_cl_invite_info = 2131296466;
    public static final int earn_daily_content_layout = 2131296467;
    public static final int earn_daily_coordinator_layout = 2131296468;
    public static final int earn_daily_cv_assets_info = 2131296469;
    public static final int earn_daily_cv_info = 2131296470;
    public static final int earn_daily_cv_rank = 2131296471;
    public static final int earn_daily_cv_share = 2131296472;
    public static final int earn_daily_cv_tips = 2131296473;
    public static final int earn_daily_daily_activities_layout = 2131296474;
    public static final int earn_daily_dialog_webview = 2131296475;
    public static final int earn_daily_et_friend_code = 2131296476;
    public static final int earn_daily_fl_recycleview = 2131296477;
    public static final int earn_daily_header = 2131296478;
    public static final int earn_daily_indicator = 2131296479;
    public static final int earn_daily_invite_rank_top_view = 2131296480;
    /**
     * The earn_daily_iv_ ids fill 2131296481 to 2131296520, forty consecutive values.
     */
    public static final int earn_daily_iv_back = 2131296481;
    public static final int earn_daily_iv_background = 2131296482;
    public static final int earn_daily_iv_bank = 2131296483;
    public static final int earn_daily_iv_banner = 2131296484;
    public static final int earn_daily_iv_btn_icon = 2131296485;
    public static final int earn_daily_iv_close = 2131296486;
    public static final int earn_daily_iv_coin = 2131296487;
    public static final int earn_daily_iv_coin_dis = 2131296488;
    public static final int earn_daily_iv_coin_other = 2131296489;
    public static final int earn_daily_iv_corner_mark = 2131296490;
    /**
     * Three count_down ids exist under different prefixes: iv_ at 2131296491, layout_ at
     * 2131296526 and tv_ at 2131296636. Each is found only by its own value.
     */
    public static final int earn_daily_iv_count_down = 2131296491;
    public static final int earn_daily_iv_finger = 2131296492;
    public static final int earn_daily_iv_go_right = 2131296493;
    public static final int earn_daily_iv_head_icon = 2131296494;
    public static final int earn_daily_iv_home_invite_tips = 2131296495;
    public static final int earn_daily_iv_horn = 2131296496;
    public static final int earn_daily_iv_icon = 2131296497;
    public static final int earn_daily_iv_icon_cv = 2131296498;
    public static final int earn_daily_iv_img = 2131296499;
    public static final int earn_daily_iv_invite = 2131296500;
    public static final int earn_daily_iv_invite_sufficient = 2131296501;
    public static final int earn_daily_iv_language_select = 2131296502;
    public static final int earn_daily_iv_logo = 2131296503;
    /**
     * The reason and reason_tips names spread across the iv_, layout_ and tv_ prefixes. Ids that
     * belong together by name are therefore far apart in value; for example, 2131296505 and
     * 2131296665 are both reason_tips ids.
     */
    public static final int earn_daily_iv_reason = 2131296504;
    public static final int earn_daily_iv_reason_tips = 2131296505;
    public static final int earn_daily_iv_reason_tips_close = 2131296506;
    public static final int earn_daily_iv_record_list = 2131296507;
    public static final int earn_daily_iv_right = 2131296508;
    public static final int earn_daily_iv_right_arrow = 2131296509;
    public static final int earn_daily_iv_select_icon = 2131296510;
    public static final int earn_daily_iv_setting = 2131296511;
    public static final int earn_daily_iv_splash_main = 2131296512;
    public static final int earn_daily_iv_status = 2131296513;
    /**
     * earn_daily_iv_task_doing and its _1, _2 and _3 variants are four consecutive values,
     * 2131296514 to 2131296517. That spacing comes from name order, not from anything these
     * constants state.
     */
    public static final int earn_daily_iv_task_doing = 2131296514;
    public static final int earn_daily_iv_task_doing_1 = 2131296515;
    public static final int earn_daily_iv_task_doing_2 = 2131296516;
    public static final int earn_daily_iv_task_doing_3 = 2131296517;
    public static final int earn_daily_iv_title_close = 2131296518;
    public static final int earn_daily_iv_title_icon = 2131296519;
    public static final int earn_daily_iv_withdraw_tips = 2131296520;
    public static final int earn_daily_language_recycler_view = 2131296521;
    /**
     * Ids with the layout_ prefix run from 2131296522 to 2131296549, 28 entries in name order.
     */
    public static final int earn_daily_layout_btn_doing = 2131296522;
    public static final int earn_daily_layout_coin = 2131296523;
    public static final int earn_daily_layout_coin_dis = 2131296524;
    public static final int earn_daily_layout_content = 2131296525;
    public static final int earn_daily_layout_count_down = 2131296526;
    public static final int earn_daily_layout_ext_tips = 2131296527;
    public static final int earn_daily_layout_limit_tips = 2131296528;
    public static final int earn_daily_layout_main_content = 2131296529;
    public static final int earn_daily_layout_nav_list = 2131296530;
    public static final int earn_daily_layout_nav_list_card = 2131296531;
    public static final int earn_daily_layout_reason_tips = 2131296532;
    public static final int earn_daily_layout_reason_tips_content = 2131296533;
    public static final int earn_daily_layout_recommend_task = 2131296534;
    public static final int earn_daily_layout_refresh = 2131296535;
    public static final int earn_daily_layout_reward_coin = 2131296536;
    public static final int earn_daily_layout_right = 2131296537;
    public static final int earn_daily_layout_schedule = 2131296538;
    public static final int earn_daily_layout_schedule_text = 2131296539;
    public static final int earn_daily_layout_scroll_view = 2131296540;
    public static final int earn_daily_layout_scroll_view_head = 2131296541;
    public static final int earn_daily_layout_sign_in_info = 2131296542;
    public static final int earn_daily_layout_sign_in_tips = 2131296543;
    public static final int earn_daily_layout_sub_tasks = 2131296544;
    public static final int earn_daily_layout_tab = 2131296545;
    public static final int earn_daily_layout_task_doing_card = 2131296546;
    public static final int earn_daily_layout_task_item = 2131296547;
    public static final int earn_daily_layout_tasks_count = 2131296548;
    public static final int earn_daily_layout_title = 2131296549;
    public static final int earn_daily_line = 2131296550;
    /**
     * Ids with the ll_ prefix run from 2131296551 to 2131296566, sixteen entries.
     */
    public static final int earn_daily_ll_account_other = 2131296551;
    public static final int earn_daily_ll_check_update = 2131296552;
    public static final int earn_daily_ll_coin = 2131296553;
    public static final int earn_daily_ll_content = 2131296554;
    public static final int earn_daily_ll_home_invite_tips = 2131296555;
    public static final int earn_daily_ll_input_code_btn = 2131296556;
    public static final int earn_daily_ll_inv_code = 2131296557;
    public static final int earn_daily_ll_invitation_code = 2131296558;
    public static final int earn_daily_ll_invite_ad = 2131296559;
    public static final int earn_daily_ll_language = 2131296560;
    public static final int earn_daily_ll_privacy = 2131296561;
    public static final int earn_daily_ll_setting = 2131296562;
    /**
     * The three share ids, copylink, others and whatsapp, are consecutive from 2131296563 to
     * 2131296565.
     */
    public static final int earn_daily_ll_share_copylink = 2131296563;
    public static final int earn_daily_ll_share_others = 2131296564;
    public static final int earn_daily_ll_share_whatsapp = 2131296565;
    public static final int earn_daily_ll_update_btn = 2131296566;
    public static final int earn_daily_main_banner_layout = 2131296567;
    /**
     * earn_daily_main_pager (2131296568) and earn_daily_person_center_pager (2131296573) are
     * separate ids, so each pager is looked up by its own value.
     */
    public static final int earn_daily_main_pager = 2131296568;
    public static final int earn_daily_nav_and_tasking_layout = 2131296569;
    public static final int earn_daily_new_user_activities_layout = 2131296570;
    public static final int earn_daily_other_activities_layout = 2131296571;
    public static final int earn_daily_person_center_bar = 2131296572;
    public static final int earn_daily_person_center_pager = 2131296573;
    public static final int earn_daily_progress = 2131296574;
    public static final int earn_daily_recommend_task_list_layout = 2131296575;
    public static final int earn_daily_red_point = 2131296576;
    public static final int earn_daily_reward_list_layout = 2131296577;
    public static final int earn_daily_reward_title_layout = 2131296578;
    public static final int earn_daily_rl_content = 2131296579;
    public static final int earn_daily_rl_info = 2131296580;
    public static final int earn_daily_rl_input_code = 2131296581;
    public static final int earn_daily_rl_my_invite_code = 2131296582;
    public static final int earn_daily_rl_title = 2131296583;
    public static final int earn_daily_rl_withdraw_condition_content = 2131296584;
    /**
     * earn_daily_root1 to earn_daily_root3 are 2131296585 to 2131296587, and earn_daily_root_view
     * follows at 2131296588 as a separate id.
     */
    public static final int earn_daily_root1 = 2131296585;
    public static final int earn_daily_root2 = 2131296586;
    public static final int earn_daily_root3 = 2131296587;
    public static final int earn_daily_root_view = 2131296588;
    /**
     * The six show_ ids, amount through status, run from 2131296589 to 2131296594.
     */
    public static final int earn_daily_show_amount = 2131296589;
    public static final int earn_daily_show_coin = 2131296590;
    public static final int earn_daily_show_date = 2131296591;
    public static final int earn_daily_show_desc = 2131296592;
    public static final int earn_daily_show_name = 2131296593;
    public static final int earn_daily_show_status = 2131296594;
    public static final int earn_daily_sign_in_btn = 2131296595;
    public static final int earn_daily_sign_in_layout = 2131296596;
    public static final int earn_daily_sign_in_list_layout = 2131296597;
    public static final int earn_daily_sign_in_title_layout = 2131296598;
    public static final int earn_daily_task_list_layout = 2131296599;
    public static final int earn_daily_timer_view = 2131296600;
    public static final int earn_daily_title_layout = 2131296601;
    /**
     * Two account_other ids exist: earn_daily_ll_account_other at 2131296551 and
     * earn_daily_top_account_other at 2131296602. They do not match each other.
     */
    public static final int earn_daily_top_account_other = 2131296602;
    public static final int earn_daily_top_btn_withdraw = 2131296603;
    public static final int earn_daily_top_coin_balance = 2131296604;
    public static final int earn_daily_top_currency_balance = 2131296605;
    /**
     * Several names come in a plain and an _other form, such as top_currency_balance (2131296605)
     * and top_currency_balance_other (2131296606). The same holds for the symbol, about_char and
     * account_coin names, and each form has its own id.
     */
    public static final int earn_daily_top_currency_balance_other = 2131296606;
    public static final int earn_daily_top_currency_balance_symbol = 2131296607;
    public static final int earn_daily_top_currency_balance_symbol_other = 2131296608;
    public static final int earn_daily_top_eran_bottom_padding_view = 2131296609;
    /**
     * earn_daily_top_eran_tips_layout (2131296610) and the unprefixed top_eran_tips_layout at the
     * end of this class (2131297002) are different values. A view declared under one name is not
     * found by a lookup with the other.
     */
    public static final int earn_daily_top_eran_tips_layout = 2131296610;
    public static final int earn_daily_top_ic_coin_balance = 2131296611;
    public static final int earn_daily_top_ic_tab_profile = 2131296612;
    public static final int earn_daily_top_layout = 2131296613;
    public static final int earn_daily_top_line = 2131296614;
    /**
     * Ids with the tv_ prefix run from 2131296615 to 2131296701, 87 entries.
     */
    public static final int earn_daily_tv_about_char = 2131296615;
    public static final int earn_daily_tv_about_char_other = 2131296616;
    public static final int earn_daily_tv_account_coin = 2131296617;
    public static final int earn_daily_tv_account_coin_other = 2131296618;
    public static final int earn_daily_tv_account_money = 2131296619;
    public static final int earn_daily_tv_account_name = 2131296620;
    public static final int earn_daily_tv_account_number = 2131296621;
    public static final int earn_daily_tv_account_title = 2131296622;
    public static final int earn_daily_tv_all_coin = 2131296623;
    public static final int earn_daily_tv_all_count = 2131296624;
    public static final int earn_daily_tv_all_num = 2131296625;
    public static final int earn_daily_tv_balance_num = 2131296626;
    public static final int earn_daily_tv_btn_coin = 2131296627;
    public static final int earn_daily_tv_button = 2131296628;
    public static final int earn_daily_tv_coin = 2131296629;
    public static final int earn_daily_tv_common_title = 2131296630;
    public static final int earn_daily_tv_complete_count = 2131296631;
    public static final int earn_daily_tv_completed_coin = 2131296632;
    public static final int earn_daily_tv_completed_num = 2131296633;
    public static final int earn_daily_tv_content = 2131296634;
    public static final int earn_daily_tv_copy_invite_code = 2131296635;
    public static final int earn_daily_tv_count_down = 2131296636;
    public static final int earn_daily_tv_des = 2131296637;
    public static final int earn_daily_tv_desc = 2131296638;
    public static final int earn_daily_tv_ext_tips = 2131296639;
    public static final int earn_daily_tv_gaid = 2131296640;
    public static final int earn_daily_tv_home_invite_tips = 2131296641;
    /**
     * The time pieces are tv_hour (2131296642), tv_min (2131296658) and tv_second (2131296676).
     * Only tv_min and tv_second have _space ids, at 2131296659 and 2131296677.
     */
    public static final int earn_daily_tv_hour = 2131296642;
    public static final int earn_daily_tv_income_num = 2131296643;
    public static final int earn_daily_tv_input_code_coin = 2131296644;
    public static final int earn_daily_tv_input_code_coin_tips = 2131296645;
    public static final int earn_daily_tv_invite_ad = 2131296646;
    public static final int earn_daily_tv_invite_ad_coin = 2131296647;
    public static final int earn_daily_tv_invite_code = 2131296648;
    public static final int earn_daily_tv_invite_date = 2131296649;
    public static final int earn_daily_tv_invite_friends = 2131296650;
    public static final int earn_daily_tv_invite_income = 2131296651;
    public static final int earn_daily_tv_invite_income_tip = 2131296652;
    public static final int earn_daily_tv_invite_income_title = 2131296653;
    public static final int earn_daily_tv_invite_rules = 2131296654;
    public static final int earn_daily_tv_invite_user_count = 2131296655;
    public static final int earn_daily_tv_invite_user_count_tip = 2131296656;
    public static final int earn_daily_tv_language_name = 2131296657;
    public static final int earn_daily_tv_min = 2131296658;
    public static final int earn_daily_tv_min_space = 2131296659;
    public static final int earn_daily_tv_money = 2131296660;
    public static final int earn_daily_tv_my_invite_code = 2131296661;
    public static final int earn_daily_tv_my_invite_code_tips = 2131296662;
    public static final int earn_daily_tv_name = 2131296663;
    public static final int earn_daily_tv_rank = 2131296664;
    public static final int earn_daily_tv_reason_tips_content = 2131296665;
    public static final int earn_daily_tv_reason_tips_title = 2131296666;
    public static final int earn_daily_tv_record_list = 2131296667;
    public static final int earn_daily_tv_result_content = 2131296668;
    public static final int earn_daily_tv_result_tips = 2131296669;
    public static final int earn_daily_tv_reward_coin = 2131296670;
    public static final int earn_daily_tv_reward_coin_dis = 2131296671;
    public static final int earn_daily_tv_reward_coin_title = 2131296672;
    public static final int earn_daily_tv_right = 2131296673;
    public static final int earn_daily_tv_right_desc = 2131296674;
    public static final int earn_daily_tv_rule_title = 2131296675;
    public static final int earn_daily_tv_second = 2131296676;
    public static final int earn_daily_tv_second_space = 2131296677;
    public static final int earn_daily_tv_service_contact = 2131296678;
    public static final int earn_daily_tv_sign_in_tips = 2131296679;
    public static final int earn_daily_tv_sign_in_tips_money = 2131296680;
    public static final int earn_daily_tv_steps_desc = 2131296681;
    public static final int earn_daily_tv_tab = 2131296682;
    public static final int earn_daily_tv_task_count = 2131296683;
    public static final int earn_daily_tv_task_count_title = 2131296684;
    public static final int earn_daily_tv_task_doing = 2131296685;
    public static final int earn_daily_tv_time = 2131296686;
    public static final int earn_daily_tv_tips = 2131296687;
    public static final int earn_daily_tv_title = 2131296688;
    public static final int earn_daily_tv_title_content = 2131296689;
    public static final int earn_daily_tv_uid = 2131296690;
    public static final int earn_daily_tv_update_button = 2131296691;
    public static final int earn_daily_tv_update_right_desc = 2131296692;
    public static final int earn_daily_tv_update_title = 2131296693;
    public static final int earn_daily_tv_version_code = 2131296694;
    public static final int earn_daily_tv_version_name = 2131296695;
    public static final int earn_daily_tv_withdraw_arrive_tips = 2131296696;
    public static final int earn_daily_tv_withdraw_condition_content = 2131296697;
    public static final int earn_daily_tv_withdraw_condition_num = 2131296698;
    public static final int earn_daily_tv_withdraw_rules = 2131296699;
    public static final int earn_daily_tv_withdraw_tips_content = 2131296700;
    public static final int earn_daily_tv_withdraw_tips_title = 2131296701;
    /**
     * Ids with the view_ prefix run from 2131296702 to 2131296718.
     */
    public static final int earn_daily_view_bg = 2131296702;
    public static final int earn_daily_view_bg_big = 2131296703;
    public static final int earn_daily_view_bg_min = 2131296704;
    public static final int earn_daily_view_indicator = 2131296705;
    public static final int earn_daily_view_line = 2131296706;
    /**
     * The five schedule ids are numbered from 1 and run from 2131296707 to 2131296711.
     */
    public static final int earn_daily_view_schedule_1 = 2131296707;
    public static final int earn_daily_view_schedule_2 = 2131296708;
    public static final int earn_daily_view_schedule_3 = 2131296709;
    public static final int earn_daily_view_schedule_4 = 2131296710;
    public static final int earn_daily_view_schedule_5 = 2131296711;
    public static final int earn_daily_view_system_bar = 2131296712;
    /**
     * The five tab ids are numbered from 0, unlike the schedule ids, and run from 2131296713 to
     * 2131296717.
     */
    public static final int earn_daily_view_tab0 = 2131296713;
    public static final int earn_daily_view_tab1 = 2131296714;
    public static final int earn_daily_view_tab2 = 2131296715;
    public static final int earn_daily_view_tab3 = 2131296716;
    public static final int earn_daily_view_tab4 = 2131296717;
    public static final int earn_daily_view_webview = 2131296718;
    public static final int earn_daily_vp_banner = 2131296719;
    public static final int earn_daily_vp_common_task_list = 2131296720;
    /**
     * This is the only entry without the earn_daily_ prefix and the only one outside the
     * consecutive run. Its value, 2131297002, leaves 281 numbers after 2131296720 that no field in
     * this class takes.
     */
    public static final int top_eran_tips_layout = 2131297002;

    private R$id() {
    }
}
