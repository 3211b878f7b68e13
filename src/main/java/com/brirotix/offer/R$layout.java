/*
 * Lists 78 layout resource ids, consecutive from 2131492911 to 2131492988 in the listed order.
 * Each id names one layout resource that is inflated by id at runtime. An id from another R class
 * compiles in its place, since every field is an int, but it names no layout. The fields are
 * constant variables, so their values are inlined into callers.
 */
package com.brirotix.offer;

public final class R$layout {
    /**
     * The activity_ ids run from 2131492911 to 2131492919, nine entries, and
     * earn_daily_app_activity_debug follows separately at 2131492920.
     */
    public static final int earn_daily_activity_gain_record_list = 2131492911;
    public static final int earn_daily_activity_invitation_list = 2131492912;
    public static final int earn_daily_activity_main = 2131492913;
    public static final int earn_daily_activity_obtain = 2131492914;
    public static final int earn_daily_activity_offer_detail = 2131492915;
    public static final int earn_daily_activity_offer_doing = 2131492916;
    public static final int earn_daily_activity_profile = 2131492917;
    public static final int earn_daily_activity_setting = 2131492918;
    public static final int earn_daily_activity_splash = 2131492919;
    public static final int earn_daily_app_activity_debug = 2131492920;
    /**
     * The base_ ids run from 2131492921 to 2131492929. Common list, footer, load-state and
     * title-bar layouts each have their own id here.
     */
    public static final int earn_daily_base_activity_app_web = 2131492921;
    public static final int earn_daily_base_activity_common_list = 2131492922;
    public static final int earn_daily_base_fragment_common_list = 2131492923;
    public static final int earn_daily_base_fragment_common_list_no_refresh = 2131492924;
    public static final int earn_daily_base_view_footer_base_no_more = 2131492925;
    public static final int earn_daily_base_view_load_empty = 2131492926;
    public static final int earn_daily_base_view_load_error = 2131492927;
    public static final int earn_daily_base_view_loading = 2131492928;
    public static final int earn_daily_base_view_title_bar = 2131492929;
    /**
     * The dialog_ ids run from 2131492930 to 2131492941, twelve entries.
     */
    public static final int earn_daily_dialog_app_update = 2131492930;
    public static final int earn_daily_dialog_common = 2131492931;
    public static final int earn_daily_dialog_gain_result = 2131492932;
    public static final int earn_daily_dialog_input_bankinfo_web = 2131492933;
    public static final int earn_daily_dialog_invitation_code_input = 2131492934;
    public static final int earn_daily_dialog_invitation_income = 2131492935;
    public static final int earn_daily_dialog_invite_code_income = 2131492936;
    public static final int earn_daily_dialog_rules = 2131492937;
    public static final int earn_daily_dialog_select_language = 2131492938;
    public static final int earn_daily_dialog_sign_in_suc_tips = 2131492939;
    public static final int earn_daily_dialog_task_detail_reason_tips = 2131492940;
    public static final int earn_daily_dialog_task_recommend = 2131492941;
    /**
     * The fragment_ ids run from 2131492942 to 2131492960, nineteen entries.
     */
    public static final int earn_daily_fragment_activity_main = 2131492942;
    /**
     * Names such as earn_daily_fragment_daily_activites are the real field names and must be
     * referenced exactly as spelled.
     */
    public static final int earn_daily_fragment_daily_activites = 2131492943;
    public static final int earn_daily_fragment_gain = 2131492944;
    public static final int earn_daily_fragment_invitation = 2131492945;
    public static final int earn_daily_fragment_main_banner = 2131492946;
    public static final int earn_daily_fragment_main_title = 2131492947;
    public static final int earn_daily_fragment_new_user_activites = 2131492948;
    public static final int earn_daily_fragment_offer_list_common = 2131492949;
    public static final int earn_daily_fragment_offer_list_manager = 2131492950;
    public static final int earn_daily_fragment_offer_list_person_center = 2131492951;
    public static final int earn_daily_fragment_offer_list_recommend = 2131492952;
    public static final int earn_daily_fragment_offer_main = 2131492953;
    public static final int earn_daily_fragment_offer_nav_and_tasking = 2131492954;
    public static final int earn_daily_fragment_offer_reward_list = 2131492955;
    public static final int earn_daily_fragment_offer_sign_in = 2131492956;
    public static final int earn_daily_fragment_other_activites = 2131492957;
    public static final int earn_daily_fragment_person_center = 2131492958;
    public static final int earn_daily_fragment_profile = 2131492959;
    public static final int earn_daily_fragment_setting = 2131492960;
    /**
     * The item_ ids run from 2131492961 to 2131492981, twenty-one entries.
     */
    public static final int earn_daily_item_daily_activities = 2131492961;
    public static final int earn_daily_item_gain_bank = 2131492962;
    public static final int earn_daily_item_gain_goods = 2131492963;
    public static final int earn_daily_item_gain_record = 2131492964;
    public static final int earn_daily_item_invitation_rank = 2131492965;
    public static final int earn_daily_item_new_user_activities = 2131492966;
    public static final int earn_daily_item_offer_classify_title = 2131492967;
    public static final int earn_daily_item_offer_common = 2131492968;
    /**
     * earn_daily_item_offer_common (2131492968) and earn_daily_item_offer_common2 (2131492969) are
     * two separate layouts, and the digit does not make one a variant of the other in code.
     */
    public static final int earn_daily_item_offer_common2 = 2131492969;
    public static final int earn_daily_item_offer_completed = 2131492970;
    public static final int earn_daily_item_offer_limit_info = 2131492971;
    public static final int earn_daily_item_offer_nav = 2131492972;
    public static final int earn_daily_item_offer_recommend = 2131492973;
    public static final int earn_daily_item_offer_reward = 2131492974;
    public static final int earn_daily_item_offer_sign_in = 2131492975;
    public static final int earn_daily_item_offer_sub = 2131492976;
    public static final int earn_daily_item_offer_tips_broadcast = 2131492977;
    public static final int earn_daily_item_other_activities = 2131492978;
    public static final int earn_daily_item_profile_base_layout = 2131492979;
    public static final int earn_daily_item_profile_language_sel = 2131492980;
    public static final int earn_daily_item_user_invitation = 2131492981;
    /**
     * earn_daily_layout_common_title stands alone at 2131492982. It is a different id from
     * earn_daily_base_view_title_bar at 2131492929.
     */
    public static final int earn_daily_layout_common_title = 2131492982;
    /**
     * The view_ ids run from 2131492983 to 2131492988, six entries, and they close this class's
     * range.
     */
    public static final int earn_daily_view_header_gain = 2131492983;
    public static final int earn_daily_view_header_gain_record = 2131492984;
    public static final int earn_daily_view_main_bottom_bar = 2131492985;
    public static final int earn_daily_view_main_bottom_tab = 2131492986;
    public static final int earn_daily_view_person_center_bar = 2131492987;
    public static final int earn_daily_view_person_center_tab = 2131492988;

    private R$layout() {
    }
}
