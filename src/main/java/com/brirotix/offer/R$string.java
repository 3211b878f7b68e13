/*
 * Lists ids for string resources, not the strings themselves. Each field is an int that is
 * resolved to text at runtime for the configuration then in effect. Of the 123 entries, 115 run
 * consecutively from 2131820600 to 2131820714. The rest sit at 2131820580, 2131820599, 2131820720
 * to 2131820724 and 2131820814, leaving numbers between them that no field here takes. Like every
 * R class, the fields are constant variables inlined into the code that reads them.
 */
package com.brirotix.offer;

public final class R$string {
    /**
     * The first two fields and the last six lack the earn_daily_ prefix and follow the Firebase
     * and Google services resource naming. Only their ids are here, and their text lives in the
     * string resources.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820580;
    public static final int default_web_client_id = 2131820599;
    /**
     * The three activities_ list-title ids are consecutive, from 2131820600 to 2131820602.
     */
    public static final int earn_daily_activities_daily_list_title = 2131820600;
    public static final int earn_daily_activities_new_user_list_title = 2131820601;
    public static final int earn_daily_activities_other_list_title = 2131820602;
    public static final int earn_daily_app_name = 2131820603;
    /**
     * The base_ ids run from 2131820604 to 2131820617. Each resolves to whatever text the current
     * resources define for it.
     */
    public static final int earn_daily_base_dev_pkg_tips = 2131820604;
    public static final int earn_daily_base_develop_env_tips = 2131820605;
    public static final int earn_daily_base_empty_data_tips = 2131820606;
    public static final int earn_daily_base_illegal_content = 2131820607;
    public static final int earn_daily_base_illegal_env_err = 2131820608;
    public static final int earn_daily_base_illegal_title = 2131820609;
    public static final int earn_daily_base_load_failed_tips = 2131820610;
    public static final int earn_daily_base_loading = 2131820611;
    /**
     * The four net_tips ids, data_err, email, fail and not_net, are consecutive from 2131820612 to
     * 2131820615.
     */
    public static final int earn_daily_base_net_tips_data_err = 2131820612;
    public static final int earn_daily_base_net_tips_email = 2131820613;
    public static final int earn_daily_base_net_tips_fail = 2131820614;
    public static final int earn_daily_base_net_tips_not_net = 2131820615;
    public static final int earn_daily_base_no_more_data_tips = 2131820616;
    public static final int earn_daily_base_test_env_tips = 2131820617;
    /**
     * The gain_ ids run from 2131820618 to 2131820635, eighteen entries.
     */
    public static final int earn_daily_gain_about_char = 2131820618;
    public static final int earn_daily_gain_account_balance = 2131820619;
    public static final int earn_daily_gain_account_number = 2131820620;
    public static final int earn_daily_gain_amount = 2131820621;
    public static final int earn_daily_gain_cooperative_bank = 2131820622;
    public static final int earn_daily_gain_earn_more_money = 2131820623;
    public static final int earn_daily_gain_go = 2131820624;
    public static final int earn_daily_gain_input_failed = 2131820625;
    public static final int earn_daily_gain_input_success = 2131820626;
    public static final int earn_daily_gain_insufficient_coin = 2131820627;
    public static final int earn_daily_gain_record = 2131820628;
    /**
     * The three record_row ids, amount, date and status, are separate strings at 2131820629 to
     * 2131820631.
     */
    public static final int earn_daily_gain_record_row_amount = 2131820629;
    public static final int earn_daily_gain_record_row_date = 2131820630;
    public static final int earn_daily_gain_record_row_status = 2131820631;
    public static final int earn_daily_gain_record_title = 2131820632;
    public static final int earn_daily_gain_rules = 2131820633;
    public static final int earn_daily_gain_success_second_tips = 2131820634;
    public static final int earn_daily_gain_title = 2131820635;
    /**
     * The invitation_ ids run from 2131820636 to 2131820661, twenty-six entries.
     */
    public static final int earn_daily_invitation_code_copy = 2131820636;
    public static final int earn_daily_invitation_code_input_title = 2131820637;
    public static final int earn_daily_invitation_confirm = 2131820638;
    public static final int earn_daily_invitation_copy_link = 2131820639;
    public static final int earn_daily_invitation_copy_link_success_toast = 2131820640;
    public static final int earn_daily_invitation_copy_my_code_failed_toast = 2131820641;
    public static final int earn_daily_invitation_copy_my_code_success_toast = 2131820642;
    public static final int earn_daily_invitation_dialog_inputcode_success_tips = 2131820643;
    /**
     * earn_daily_invitation_dialog_reward_tips and reward_tips2 are two unrelated ids, 2131820644
     * and 2131820645. The digit is part of the name only.
     */
    public static final int earn_daily_invitation_dialog_reward_tips = 2131820644;
    public static final int earn_daily_invitation_dialog_reward_tips2 = 2131820645;
    public static final int earn_daily_invitation_dialog_start_earn_cash = 2131820646;
    public static final int earn_daily_invitation_friend_invited = 2131820647;
    public static final int earn_daily_invitation_income = 2131820648;
    public static final int earn_daily_invitation_input_code_hint = 2131820649;
    public static final int earn_daily_invitation_inputcode_tips = 2131820650;
    public static final int earn_daily_invitation_my_code = 2131820651;
    public static final int earn_daily_invitation_now = 2131820652;
    public static final int earn_daily_invitation_record_row_date = 2131820653;
    /**
     * The singular and plural friend row names, record_row_friend and record_row_friends, are two
     * separate string ids at 2131820654 and 2131820655.
     */
    public static final int earn_daily_invitation_record_row_friend = 2131820654;
    public static final int earn_daily_invitation_record_row_friends = 2131820655;
    public static final int earn_daily_invitation_record_row_user = 2131820656;
    public static final int earn_daily_invitation_record_title = 2131820657;
    public static final int earn_daily_invitation_share_other = 2131820658;
    public static final int earn_daily_invitation_share_whatsapp = 2131820659;
    public static final int earn_daily_invitation_share_whatsapp_install_tips = 2131820660;
    public static final int earn_daily_invitation_submit = 2131820661;
    /**
     * The main_ ids run from 2131820662 to 2131820688. The main_page_ entries fill 2131820663 to
     * 2131820682.
     */
    public static final int earn_daily_main_double_click_back_tips = 2131820662;
    public static final int earn_daily_main_page_accumulated_withdrawal = 2131820663;
    public static final int earn_daily_main_page_coin_balance = 2131820664;
    public static final int earn_daily_main_page_dialog_recommend_task_title = 2131820665;
    public static final int earn_daily_main_page_dialog_reward_tips = 2131820666;
    public static final int earn_daily_main_page_dialog_reward_title = 2131820667;
    public static final int earn_daily_main_page_dialog_task_recommend_tips = 2131820668;
    public static final int earn_daily_main_page_double_coins = 2131820669;
    public static final int earn_daily_main_page_first_tips1 = 2131820670;
    public static final int earn_daily_main_page_first_tips2 = 2131820671;
    public static final int earn_daily_main_page_gain = 2131820672;
    public static final int earn_daily_main_page_game_playing = 2131820673;
    public static final int earn_daily_main_page_get = 2131820674;
    public static final int earn_daily_main_page_get_now = 2131820675;
    public static final int earn_daily_main_page_got_it = 2131820676;
    public static final int earn_daily_main_page_receive = 2131820677;
    public static final int earn_daily_main_page_recommend_tasks = 2131820678;
    public static final int earn_daily_main_page_reward = 2131820679;
    public static final int earn_daily_main_page_sign_in = 2131820680;
    public static final int earn_daily_main_page_sign_in_tomorrow = 2131820681;
    public static final int earn_daily_main_page_sign_title = 2131820682;
    /**
     * The six tab title ids are activity, earn_money, gain, invitation, other and profile. The six
     * tab icon pairs in R$drawable use offer where these use earn_money, so names do not line up
     * one to one across the two classes.
     */
    public static final int earn_daily_main_tab_activity = 2131820683;
    public static final int earn_daily_main_tab_earn_money = 2131820684;
    public static final int earn_daily_main_tab_gain = 2131820685;
    public static final int earn_daily_main_tab_invitation = 2131820686;
    public static final int earn_daily_main_tab_other = 2131820687;
    public static final int earn_daily_main_tab_profile = 2131820688;
    /**
     * The profile_ ids run from 2131820689 to 2131820706, eighteen entries.
     */
    public static final int earn_daily_profile_balance = 2131820689;
    public static final int earn_daily_profile_bt_invitation_earn = 2131820690;
    public static final int earn_daily_profile_contact_us = 2131820691;
    public static final int earn_daily_profile_invitation_income = 2131820692;
    public static final int earn_daily_profile_item_bt_earn = 2131820693;
    public static final int earn_daily_profile_item_bt_earn_more = 2131820694;
    public static final int earn_daily_profile_item_check_update = 2131820695;
    public static final int earn_daily_profile_item_earn = 2131820696;
    public static final int earn_daily_profile_item_friend_invitation_code = 2131820697;
    public static final int earn_daily_profile_item_have_earn = 2131820698;
    public static final int earn_daily_profile_item_language = 2131820699;
    public static final int earn_daily_profile_item_privacy_policy = 2131820700;
    public static final int earn_daily_profile_select_language_title = 2131820701;
    public static final int earn_daily_profile_tab_completed_task = 2131820702;
    public static final int earn_daily_profile_tab_inprocess_task = 2131820703;
    public static final int earn_daily_profile_title = 2131820704;
    public static final int earn_daily_profile_update = 2131820705;
    public static final int earn_daily_profile_update_new_version = 2131820706;
    /**
     * The task_ ids run from 2131820707 to 2131820714 and end the consecutive run of 115.
     */
    public static final int earn_daily_task_detail_invalid_task_tips = 2131820707;
    public static final int earn_daily_task_detail_reason_tips = 2131820708;
    public static final int earn_daily_task_detail_reward = 2131820709;
    public static final int earn_daily_task_detail_steps = 2131820710;
    public static final int earn_daily_task_detail_tasks = 2131820711;
    public static final int earn_daily_task_detail_title = 2131820712;
    public static final int earn_daily_task_detail_usage_stats_permission_tips = 2131820713;
    public static final int earn_daily_task_doing_title = 2131820714;
    /**
     * From here the values resume at 2131820720 after a gap of five numbers. The Google service
     * names take 2131820720 to 2131820724.
     */
    public static final int gcm_defaultSenderId = 2131820720;
    public static final int google_api_key = 2131820721;
    public static final int google_app_id = 2131820722;
    public static final int google_crash_reporting_api_key = 2131820723;
    public static final int google_storage_bucket = 2131820724;
    /**
     * project_id stands apart at 2131820814, the highest string id in this class.
     */
    public static final int project_id = 2131820814;

    private R$string() {
    }
}
