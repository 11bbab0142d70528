package com.lordavio.luckyday.mz;

/**
 * Holds integer IDs for string resources, one constant per string name, for lookups such as
 * Context.getString or Resources.getText. Every value has the form 0x7fTTEEEE under the Android
 * resource ID layout: the top byte 0x7f is the application package, the next byte 0x10 is the type
 * shared by every entry here, and the low 16 bits are the entry index. For example, 0x7f10002a has
 * entry index 0x002a, which is 42. Entries run in ascending name order with no gaps, so inserting
 * or renaming one shifts the index of every later name. Other code must read these constants by
 * name rather than copy their numeric values. Because the fields are static final int compile-time
 * constants, other classes embed the values when they compile, so such classes must be rebuilt
 * whenever these values change.
 */
public final class R$string {
    /**
     * The index starts at 0x0000 here, and each following constant adds exactly one. The last
     * entry, viewfinderview_status_text2 at 0x7f1001ee, puts the entry count at 0x1ef, which is
     * 495.
     */
    public static final int abc_action_bar_home_description = 0x7f100000;
    public static final int abc_action_bar_up_description = 0x7f100001;
    public static final int abc_action_menu_overflow_description = 0x7f100002;
    public static final int abc_action_mode_done = 0x7f100003;
    public static final int abc_activity_chooser_view_see_all = 0x7f100004;
    public static final int abc_activitychooserview_choose_application = 0x7f100005;
    public static final int abc_capital_off = 0x7f100006;
    public static final int abc_capital_on = 0x7f100007;
    public static final int abc_font_family_body_1_material = 0x7f100008;
    public static final int abc_font_family_body_2_material = 0x7f100009;
    public static final int abc_font_family_button_material = 0x7f10000a;
    public static final int abc_font_family_caption_material = 0x7f10000b;
    public static final int abc_font_family_display_1_material = 0x7f10000c;
    public static final int abc_font_family_display_2_material = 0x7f10000d;
    public static final int abc_font_family_display_3_material = 0x7f10000e;
    public static final int abc_font_family_display_4_material = 0x7f10000f;
    public static final int abc_font_family_headline_material = 0x7f100010;
    public static final int abc_font_family_menu_material = 0x7f100011;
    public static final int abc_font_family_subhead_material = 0x7f100012;
    public static final int abc_font_family_title_material = 0x7f100013;
    public static final int abc_menu_alt_shortcut_label = 0x7f100014;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f100015;
    public static final int abc_menu_delete_shortcut_label = 0x7f100016;
    public static final int abc_menu_enter_shortcut_label = 0x7f100017;
    public static final int abc_menu_function_shortcut_label = 0x7f100018;
    public static final int abc_menu_meta_shortcut_label = 0x7f100019;
    public static final int abc_menu_shift_shortcut_label = 0x7f10001a;
    public static final int abc_menu_space_shortcut_label = 0x7f10001b;
    public static final int abc_menu_sym_shortcut_label = 0x7f10001c;
    public static final int abc_prepend_shortcut_label = 0x7f10001d;
    public static final int abc_search_hint = 0x7f10001e;
    public static final int abc_searchview_description_clear = 0x7f10001f;
    public static final int abc_searchview_description_query = 0x7f100020;
    public static final int abc_searchview_description_search = 0x7f100021;
    public static final int abc_searchview_description_submit = 0x7f100022;
    public static final int abc_searchview_description_voice = 0x7f100023;
    public static final int abc_shareactionprovider_share_with = 0x7f100024;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100025;
    public static final int abc_toolbar_collapse_description = 0x7f100026;
    /**
     * These names are not a contiguous block of one prefix; the ordering only sorts names. A new
     * name lands wherever it falls in that order and renumbers everything below it.
     */
    public static final int agree = 0x7f100027;
    public static final int app_name = 0x7f100028;
    public static final int appbar_scrolling_view_behavior = 0x7f100029;
    /**
     * The appdownloader_ entries run from 0x7f10002a to 0x7f10004d. Several of them, such as the
     * download percent, remaining and duration entries, read like format strings, so callers must
     * pass matching format arguments to getString.
     */
    public static final int appdownloader_button_cancel_download = 0x7f10002a;
    public static final int appdownloader_button_queue_for_wifi = 0x7f10002b;
    public static final int appdownloader_button_start_now = 0x7f10002c;
    public static final int appdownloader_download_percent = 0x7f10002d;
    public static final int appdownloader_download_remaining = 0x7f10002e;
    public static final int appdownloader_download_unknown_title = 0x7f10002f;
    public static final int appdownloader_duration_hours = 0x7f100030;
    public static final int appdownloader_duration_minutes = 0x7f100031;
    public static final int appdownloader_duration_seconds = 0x7f100032;
    public static final int appdownloader_label_cancel = 0x7f100033;
    public static final int appdownloader_label_ok = 0x7f100034;
    public static final int appdownloader_notification_download = 0x7f100035;
    public static final int appdownloader_notification_download_complete_open = 0x7f100036;
    public static final int appdownloader_notification_download_complete_with_install = 0x7f100037;
    public static final int appdownloader_notification_download_complete_without_install = 0x7f100038;
    public static final int appdownloader_notification_download_delete = 0x7f100039;
    public static final int appdownloader_notification_download_failed = 0x7f10003a;
    public static final int appdownloader_notification_download_install = 0x7f10003b;
    public static final int appdownloader_notification_download_open = 0x7f10003c;
    public static final int appdownloader_notification_download_pause = 0x7f10003d;
    public static final int appdownloader_notification_download_restart = 0x7f10003e;
    public static final int appdownloader_notification_download_resume = 0x7f10003f;
    public static final int appdownloader_notification_download_space_failed = 0x7f100040;
    public static final int appdownloader_notification_downloading = 0x7f100041;
    public static final int appdownloader_notification_need_wifi_for_size = 0x7f100042;
    public static final int appdownloader_notification_paused_in_background = 0x7f100043;
    public static final int appdownloader_notification_prepare = 0x7f100044;
    public static final int appdownloader_notification_request_btn_no = 0x7f100045;
    public static final int appdownloader_notification_request_btn_yes = 0x7f100046;
    public static final int appdownloader_notification_request_message = 0x7f100047;
    public static final int appdownloader_notification_request_title = 0x7f100048;
    public static final int appdownloader_tip = 0x7f100049;
    public static final int appdownloader_wifi_recommended_body = 0x7f10004a;
    public static final int appdownloader_wifi_recommended_title = 0x7f10004b;
    public static final int appdownloader_wifi_required_body = 0x7f10004c;
    public static final int appdownloader_wifi_required_title = 0x7f10004d;
    public static final int authpage = 0x7f10004e;
    public static final int bottom_sheet_behavior = 0x7f10004f;
    public static final int btn_update = 0x7f100050;
    public static final int button_ok = 0x7f100051;
    public static final int cancel = 0x7f100052;
    public static final int character_counter_content_description = 0x7f100053;
    public static final int character_counter_pattern = 0x7f100054;
    public static final int chenjinshi = 0x7f100055;
    public static final int confirm = 0x7f100056;
    public static final int debug_mode = 0x7f100057;
    public static final int debug_text = 0x7f100058;
    public static final int displacePhone = 0x7f100059;
    public static final int donot_use_now = 0x7f10005a;
    public static final int fab_transformation_scrim_behavior = 0x7f10005b;
    public static final int fab_transformation_sheet_behavior = 0x7f10005c;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f10005d;
    public static final int home_text1 = 0x7f10005e;
    public static final int home_text2 = 0x7f10005f;
    /**
     * Four jg_channel_name_p_ entries sit next to each other, with suffixes default, high, low and
     * min.
     */
    public static final int jg_channel_name_p_default = 0x7f100060;
    public static final int jg_channel_name_p_high = 0x7f100061;
    public static final int jg_channel_name_p_low = 0x7f100062;
    public static final int jg_channel_name_p_min = 0x7f100063;
    /**
     * The leto_ block is the largest run, from 0x7f100064 to 0x7f1001a5. Its internal order still
     * follows name sorting, so leto_cgc_, leto_mgc_ and leto_picker_ entries are grouped only by
     * shared prefix.
     */
    public static final int leto_abort_underline = 0x7f100064;
    public static final int leto_ad_no_data = 0x7f100065;
    public static final int leto_anti_addiction_tip = 0x7f100066;
    public static final int leto_app_name = 0x7f100067;
    public static final int leto_btn_login = 0x7f100068;
    public static final int leto_btn_look_around = 0x7f100069;
    public static final int leto_btn_news = 0x7f10006a;
    public static final int leto_btn_no = 0x7f10006b;
    public static final int leto_btn_play_around = 0x7f10006c;
    public static final int leto_btn_play_now = 0x7f10006d;
    public static final int leto_btn_send_sms = 0x7f10006e;
    public static final int leto_btn_video = 0x7f10006f;
    public static final int leto_btn_yes = 0x7f100070;
    public static final int leto_cancel = 0x7f100071;
    public static final int leto_category = 0x7f100072;
    public static final int leto_cgc_claim_ladder_award_failed = 0x7f100073;
    public static final int leto_cgc_coupon = 0x7f100074;
    public static final int leto_cgc_game_rule = 0x7f100075;
    public static final int leto_cgc_get_ladder_award_list_failed = 0x7f100076;
    public static final int leto_cgc_get_ladder_rank_failed = 0x7f100077;
    public static final int leto_cgc_get_ladder_season_info_failed = 0x7f100078;
    public static final int leto_cgc_ladder_not_enough_ticket = 0x7f100079;
    public static final int leto_cgc_last_week_award = 0x7f10007a;
    public static final int leto_cgc_not_enroll = 0x7f10007b;
    public static final int leto_cgc_now_can_partition = 0x7f10007c;
    public static final int leto_cgc_partition = 0x7f10007d;
    public static final int leto_cgc_report_score_failed = 0x7f10007e;
    public static final int leto_cgc_take_ticket_failed = 0x7f10007f;
    public static final int leto_cgc_this_week_award = 0x7f100080;
    public static final int leto_cgc_today_coupon = 0x7f100081;
    public static final int leto_cgc_weekly_coupon = 0x7f100082;
    public static final int leto_cgc_x = 0x7f100083;
    public static final int leto_clear_cache_content = 0x7f100084;
    public static final int leto_close = 0x7f100085;
    public static final int leto_coin = 0x7f100086;
    public static final int leto_coin_float_hint0 = 0x7f100087;
    public static final int leto_coin_float_hint1 = 0x7f100088;
    public static final int leto_coin_float_hint2 = 0x7f100089;
    public static final int leto_coin_float_hint3 = 0x7f10008a;
    public static final int leto_coming_soon = 0x7f10008b;
    public static final int leto_confirm = 0x7f10008c;
    public static final int leto_current_rank = 0x7f10008d;
    public static final int leto_customer_service_wechat = 0x7f10008e;
    public static final int leto_dear_user = 0x7f10008f;
    public static final int leto_error_access_server = 0x7f100090;
    public static final int leto_error_connect_network = 0x7f100091;
    public static final int leto_error_connect_server = 0x7f100092;
    public static final int leto_error_context_null = 0x7f100093;
    public static final int leto_error_data_parse = 0x7f100094;
    public static final int leto_error_data_verify = 0x7f100095;
    public static final int leto_error_game_not_exist = 0x7f100096;
    public static final int leto_error_get_game_info = 0x7f100097;
    public static final int leto_error_jump_common_error = 0x7f100098;
    public static final int leto_error_jump_connect_network_error = 0x7f100099;
    public static final int leto_error_jump_game_not_exist = 0x7f10009a;
    public static final int leto_error_jump_timeout = 0x7f10009b;
    public static final int leto_error_no_application_to_open_url = 0x7f10009c;
    public static final int leto_error_pay_cp_ext_is_null = 0x7f10009d;
    public static final int leto_error_pay_fail = 0x7f10009e;
    public static final int leto_error_pay_order_number_is_null = 0x7f10009f;
    public static final int leto_error_pay_price_is_null = 0x7f1000a0;
    public static final int leto_error_pay_product_id_is_null = 0x7f1000a1;
    public static final int leto_error_pay_product_name_is_null = 0x7f1000a2;
    public static final int leto_error_payment_parament_model_null = 0x7f1000a3;
    public static final int leto_error_payment_parament_offerid_null = 0x7f1000a4;
    public static final int leto_error_phone_format = 0x7f1000a5;
    public static final int leto_error_unknown_access = 0x7f1000a6;
    public static final int leto_error_unsupport_share = 0x7f1000a7;
    public static final int leto_error_user_avater_null = 0x7f1000a8;
    public static final int leto_error_user_nickname_null = 0x7f1000a9;
    public static final int leto_error_verify_code_null = 0x7f1000aa;
    public static final int leto_error_wx_share_key_null = 0x7f1000ab;
    public static final int leto_error_zip_damaged = 0x7f1000ac;
    public static final int leto_exit = 0x7f1000ad;
    public static final int leto_favorite_exit = 0x7f1000ae;
    public static final int leto_favorite_title = 0x7f1000af;
    public static final int leto_fcm_content_holiday = 0x7f1000b0;
    public static final int leto_fcm_content_time = 0x7f1000b1;
    public static final int leto_fcm_content_workday = 0x7f1000b2;
    public static final int leto_footer_loading = 0x7f1000b3;
    public static final int leto_footer_slogan = 0x7f1000b4;
    /**
     * The name marks this as a format string for a countdown value. Callers must supply an
     * argument matching its placeholder, or formatting throws at runtime.
     */
    public static final int leto_format_sms_code_count_down = 0x7f1000b5;
    public static final int leto_game_anti_addiction = 0x7f1000b6;
    public static final int leto_game_award = 0x7f1000b7;
    public static final int leto_game_center = 0x7f1000b8;
    public static final int leto_game_click_to_play = 0x7f1000b9;
    public static final int leto_game_not_online = 0x7f1000ba;
    public static final int leto_game_play_number = 0x7f1000bb;
    public static final int leto_game_restart = 0x7f1000bc;
    public static final int leto_game_restart_button = 0x7f1000bd;
    public static final int leto_game_restart_message = 0x7f1000be;
    public static final int leto_gamecenter_view_all = 0x7f1000bf;
    public static final int leto_get_award = 0x7f1000c0;
    public static final int leto_hide_coin_float = 0x7f1000c1;
    public static final int leto_hint_input_id_name = 0x7f1000c2;
    public static final int leto_hint_input_id_number = 0x7f1000c3;
    public static final int leto_hint_input_phone = 0x7f1000c4;
    public static final int leto_hint_input_sms = 0x7f1000c5;
    public static final int leto_idcard_ok = 0x7f1000c6;
    public static final int leto_idname_not_valid = 0x7f1000c7;
    public static final int leto_idno_not_valid = 0x7f1000c8;
    public static final int leto_know_it = 0x7f1000c9;
    public static final int leto_label_app_version = 0x7f1000ca;
    public static final int leto_label_game_version = 0x7f1000cb;
    public static final int leto_label_leto_service = 0x7f1000cc;
    public static final int leto_label_leto_version = 0x7f1000cd;
    public static final int leto_ladder_grade = 0x7f1000ce;
    public static final int leto_ladder_last_season_award = 0x7f1000cf;
    public static final int leto_ladder_level = 0x7f1000d0;
    public static final int leto_ladder_rank_award = 0x7f1000d1;
    public static final int leto_ladder_score = 0x7f1000d2;
    public static final int leto_ladder_season_award = 0x7f1000d3;
    public static final int leto_ladder_this_season_award = 0x7f1000d4;
    public static final int leto_ladder_you_got_best_score = 0x7f1000d5;
    public static final int leto_ladder_your_score = 0x7f1000d6;
    public static final int leto_leaderboard = 0x7f1000d7;
    public static final int leto_loading = 0x7f1000d8;
    public static final int leto_loading_clear = 0x7f1000d9;
    public static final int leto_loading_download = 0x7f1000da;
    public static final int leto_loading_login = 0x7f1000db;
    public static final int leto_loading_query_order = 0x7f1000dc;
    public static final int leto_lock_screen_gamecenter = 0x7f1000dd;
    public static final int leto_lock_screen_recently_played = 0x7f1000de;
    public static final int leto_lock_screen_slide_up = 0x7f1000df;
    public static final int leto_login_register = 0x7f1000e0;
    public static final int leto_login_second = 0x7f1000e1;
    public static final int leto_login_switch_account = 0x7f1000e2;
    public static final int leto_login_welcome_back = 0x7f1000e3;
    public static final int leto_menu_add_desktop = 0x7f1000e4;
    public static final int leto_menu_transform = 0x7f1000e5;
    public static final int leto_message_cancel_fail = 0x7f1000e6;
    public static final int leto_message_cancel_success = 0x7f1000e7;
    public static final int leto_message_favorite_fail = 0x7f1000e8;
    public static final int leto_message_favorite_success = 0x7f1000e9;
    public static final int leto_message_please_update_system = 0x7f1000ea;
    public static final int leto_mgc_about = 0x7f1000eb;
    public static final int leto_mgc_add_coin_failed = 0x7f1000ec;
    public static final int leto_mgc_amount = 0x7f1000ed;
    public static final int leto_mgc_approximate = 0x7f1000ee;
    public static final int leto_mgc_approximate_symbol = 0x7f1000ef;
    public static final int leto_mgc_bank_name = 0x7f1000f0;
    public static final int leto_mgc_bank_no = 0x7f1000f1;
    public static final int leto_mgc_claim = 0x7f1000f2;
    public static final int leto_mgc_coin_balance = 0x7f1000f3;
    public static final int leto_mgc_coin_dialog_more_reward = 0x7f1000f4;
    public static final int leto_mgc_coin_dialog_my_reward = 0x7f1000f5;
    public static final int leto_mgc_coin_dialog_reward_search = 0x7f1000f6;
    public static final int leto_mgc_company = 0x7f1000f7;
    public static final int leto_mgc_congratulate_get_coin = 0x7f1000f8;
    public static final int leto_mgc_continue = 0x7f1000f9;
    public static final int leto_mgc_daily_task = 0x7f1000fa;
    public static final int leto_mgc_dialog_newer_task_title = 0x7f1000fb;
    public static final int leto_mgc_dollar = 0x7f1000fc;
    public static final int leto_mgc_exchange_amount = 0x7f1000fd;
    public static final int leto_mgc_exchange_fail = 0x7f1000fe;
    public static final int leto_mgc_exchange_hint = 0x7f1000ff;
    public static final int leto_mgc_exchange_history = 0x7f100100;
    public static final int leto_mgc_exchange_now = 0x7f100101;
    public static final int leto_mgc_exchange_processing = 0x7f100102;
    public static final int leto_mgc_exchange_rejected = 0x7f100103;
    public static final int leto_mgc_exchange_success = 0x7f100104;
    public static final int leto_mgc_exchange_transfer_fail = 0x7f100105;
    public static final int leto_mgc_exchange_transfer_ok = 0x7f100106;
    public static final int leto_mgc_failed_get_bank_info = 0x7f100107;
    public static final int leto_mgc_failed_get_benefit_config = 0x7f100108;
    public static final int leto_mgc_failed_get_coin_config = 0x7f100109;
    public static final int leto_mgc_failed_get_user_coin = 0x7f10010a;
    public static final int leto_mgc_failed_get_withdraw_history = 0x7f10010b;
    public static final int leto_mgc_failed_get_withdraw_list = 0x7f10010c;
    public static final int leto_mgc_failed_set_bank_info = 0x7f10010d;
    public static final int leto_mgc_failed_submit_withdraw = 0x7f10010e;
    public static final int leto_mgc_game_get_coin = 0x7f10010f;
    public static final int leto_mgc_game_task_detail_start_game = 0x7f100110;
    public static final int leto_mgc_game_top_date_label = 0x7f100111;
    public static final int leto_mgc_get_coin_now = 0x7f100112;
    public static final int leto_mgc_get_gamecenter_data_failed = 0x7f100113;
    public static final int leto_mgc_get_now = 0x7f100114;
    public static final int leto_mgc_hide_coin_msg = 0x7f100115;
    public static final int leto_mgc_hide_coin_title = 0x7f100116;
    public static final int leto_mgc_high_coin_task = 0x7f100117;
    public static final int leto_mgc_high_coin_task_desc = 0x7f100118;
    public static final int leto_mgc_high_coin_task_title = 0x7f100119;
    public static final int leto_mgc_info_dialog_title = 0x7f10011a;
    public static final int leto_mgc_me = 0x7f10011b;
    public static final int leto_mgc_me_signin = 0x7f10011c;
    public static final int leto_mgc_my_coin = 0x7f10011d;
    public static final int leto_mgc_my_coin_balance = 0x7f10011e;
    public static final int leto_mgc_my_games = 0x7f10011f;
    public static final int leto_mgc_my_today_coin = 0x7f100120;
    public static final int leto_mgc_name = 0x7f100121;
    public static final int leto_mgc_need_view_video_complete = 0x7f100122;
    public static final int leto_mgc_newer_task = 0x7f100123;
    public static final int leto_mgc_no_coin_if_close = 0x7f100124;
    public static final int leto_mgc_no_exchange_history = 0x7f100125;
    public static final int leto_mgc_no_more_content = 0x7f100126;
    public static final int leto_mgc_no_withdraw_history = 0x7f100127;
    public static final int leto_mgc_no_withdraw_item_selected = 0x7f100128;
    public static final int leto_mgc_not_enough_coin = 0x7f100129;
    public static final int leto_mgc_permission_message = 0x7f10012a;
    public static final int leto_mgc_search_game = 0x7f10012b;
    public static final int leto_mgc_search_hint = 0x7f10012c;
    public static final int leto_mgc_search_history = 0x7f10012d;
    public static final int leto_mgc_search_history_clear = 0x7f10012e;
    public static final int leto_mgc_search_hot_game = 0x7f10012f;
    public static final int leto_mgc_search_hot_search = 0x7f100130;
    public static final int leto_mgc_search_no_data = 0x7f100131;
    public static final int leto_mgc_search_title = 0x7f100132;
    public static final int leto_mgc_service = 0x7f100133;
    public static final int leto_mgc_show_coin_float = 0x7f100134;
    public static final int leto_mgc_signin_dialog_title = 0x7f100135;
    public static final int leto_mgc_signin_draw_cash = 0x7f100136;
    public static final int leto_mgc_signin_fail = 0x7f100137;
    public static final int leto_mgc_signin_title = 0x7f100138;
    public static final int leto_mgc_signin_your_coin = 0x7f100139;
    public static final int leto_mgc_task_reward_dialog_title = 0x7f10013a;
    public static final int leto_mgc_title_bank_account = 0x7f10013b;
    public static final int leto_mgc_title_exchange = 0x7f10013c;
    public static final int leto_mgc_title_me = 0x7f10013d;
    public static final int leto_mgc_title_withdraw = 0x7f10013e;
    public static final int leto_mgc_today_coin_all_get = 0x7f10013f;
    public static final int leto_mgc_use_new_mobile = 0x7f100140;
    public static final int leto_mgc_video_add_coin_failed = 0x7f100141;
    public static final int leto_mgc_video_coin_failed = 0x7f100142;
    public static final int leto_mgc_video_coin_got_ok = 0x7f100143;
    public static final int leto_mgc_view_video = 0x7f100144;
    public static final int leto_mgc_withdraw_amount = 0x7f100145;
    public static final int leto_mgc_withdraw_badge = 0x7f100146;
    public static final int leto_mgc_withdraw_confirm = 0x7f100147;
    public static final int leto_mgc_withdraw_fail = 0x7f100148;
    public static final int leto_mgc_withdraw_hint = 0x7f100149;
    public static final int leto_mgc_withdraw_history = 0x7f10014a;
    public static final int leto_mgc_withdraw_login = 0x7f10014b;
    public static final int leto_mgc_withdraw_need_bank_name = 0x7f10014c;
    public static final int leto_mgc_withdraw_need_card_no = 0x7f10014d;
    public static final int leto_mgc_withdraw_need_name = 0x7f10014e;
    public static final int leto_mgc_withdraw_now = 0x7f10014f;
    public static final int leto_mgc_withdraw_processing = 0x7f100150;
    public static final int leto_mgc_withdraw_rejected = 0x7f100151;
    public static final int leto_mgc_withdraw_request_submitted = 0x7f100152;
    public static final int leto_mgc_withdraw_review = 0x7f100153;
    public static final int leto_mgc_withdraw_sign_in_failed = 0x7f100154;
    public static final int leto_mgc_withdraw_sign_in_hint = 0x7f100155;
    public static final int leto_mgc_withdraw_transfer_fail = 0x7f100156;
    public static final int leto_mgc_withdraw_transfer_ok = 0x7f100157;
    public static final int leto_mgc_withdraw_type = 0x7f100158;
    public static final int leto_mgc_withdraw_use_old_mobile = 0x7f100159;
    public static final int leto_mgc_withdraw_with_alipay = 0x7f10015a;
    public static final int leto_mgc_withdraw_with_bank = 0x7f10015b;
    public static final int leto_mgc_withdraw_with_wechat = 0x7f10015c;
    public static final int leto_minigame_clear_cache = 0x7f10015d;
    public static final int leto_minigame_favorite = 0x7f10015e;
    public static final int leto_minigame_setting = 0x7f10015f;
    public static final int leto_mobile_not_valid = 0x7f100160;
    public static final int leto_more_game = 0x7f100161;
    public static final int leto_must_play_new_game = 0x7f100162;
    public static final int leto_new_game = 0x7f100163;
    public static final int leto_no_content = 0x7f100164;
    public static final int leto_obtain_sms_code = 0x7f100165;
    public static final int leto_ok = 0x7f100166;
    public static final int leto_ok_to_exit = 0x7f100167;
    public static final int leto_pay_product_desc = 0x7f100168;
    public static final int leto_payment_ext = 0x7f100169;
    public static final int leto_permission_rationale_ask = 0x7f10016a;
    public static final int leto_permission_rationale_ask_again = 0x7f10016b;
    public static final int leto_permission_title_settings_dialog = 0x7f10016c;
    public static final int leto_picker_all_image = 0x7f10016d;
    public static final int leto_picker_cancel = 0x7f10016e;
    public static final int leto_picker_confirm_to_delete = 0x7f10016f;
    public static final int leto_picker_delete = 0x7f100170;
    public static final int leto_picker_deleted_a_photo = 0x7f100171;
    public static final int leto_picker_done = 0x7f100172;
    /**
     * leto_picker_done_with_count, leto_picker_image_count and leto_picker_image_index also carry
     * numbers in their names and are used the same way, as format strings that need arguments.
     */
    public static final int leto_picker_done_with_count = 0x7f100173;
    public static final int leto_picker_image_count = 0x7f100174;
    public static final int leto_picker_image_index = 0x7f100175;
    public static final int leto_picker_over_max_count_tips = 0x7f100176;
    public static final int leto_picker_title = 0x7f100177;
    public static final int leto_picker_undo = 0x7f100178;
    public static final int leto_picker_yes = 0x7f100179;
    public static final int leto_pp_home_title = 0x7f10017a;
    public static final int leto_pp_not_registered = 0x7f10017b;
    public static final int leto_pp_refresh = 0x7f10017c;
    public static final int leto_pp_tab_game = 0x7f10017d;
    public static final int leto_pp_tab_me = 0x7f10017e;
    public static final int leto_pp_tab_withdraw = 0x7f10017f;
    public static final int leto_pp_your_info = 0x7f100180;
    public static final int leto_ranking = 0x7f100181;
    public static final int leto_recently_played = 0x7f100182;
    public static final int leto_recommended = 0x7f100183;
    public static final int leto_retry = 0x7f100184;
    public static final int leto_season_not_open = 0x7f100185;
    public static final int leto_share = 0x7f100186;
    public static final int leto_share_fail = 0x7f100187;
    public static final int leto_share_install_wechat_first = 0x7f100188;
    public static final int leto_share_wechat = 0x7f100189;
    public static final int leto_share_wechatmoment = 0x7f10018a;
    public static final int leto_sms_not_null = 0x7f10018b;
    public static final int leto_submit = 0x7f10018c;
    public static final int leto_title_back = 0x7f10018d;
    public static final int leto_title_cancel_favorite = 0x7f10018e;
    public static final int leto_title_clear_cache = 0x7f10018f;
    public static final int leto_title_favorite_latest_play = 0x7f100190;
    public static final int leto_title_favorite_my_favorite = 0x7f100191;
    public static final int leto_title_game = 0x7f100192;
    public static final int leto_title_gamecenter = 0x7f100193;
    public static final int leto_title_guess_you_like = 0x7f100194;
    public static final int leto_title_novel = 0x7f100195;
    public static final int leto_title_share_to = 0x7f100196;
    public static final int leto_toast_begin_to_clear_up = 0x7f100197;
    public static final int leto_toast_clear_up = 0x7f100198;
    public static final int leto_toast_open_file_storage_permission = 0x7f100199;
    public static final int leto_toast_the_memory_low = 0x7f10019a;
    public static final int leto_toast_the_system_version_low = 0x7f10019b;
    public static final int leto_try_for_one_hour = 0x7f10019c;
    public static final int leto_try_time_used_up = 0x7f10019d;
    public static final int leto_unknown = 0x7f10019e;
    public static final int leto_video_download_apk = 0x7f10019f;
    public static final int leto_video_go_detail = 0x7f1001a0;
    public static final int leto_video_open = 0x7f1001a1;
    public static final int leto_view_now = 0x7f1001a2;
    public static final int leto_w_play_num = 0x7f1001a3;
    public static final int leto_warm_tip = 0x7f1001a4;
    public static final int leto_weekly_game = 0x7f1001a5;
    /**
     * The mis_ entries run from 0x7f1001a6 to 0x7f1001b4.
     */
    public static final int mis_action_button_string = 0x7f1001a6;
    public static final int mis_action_done = 0x7f1001a7;
    public static final int mis_error_image_not_exist = 0x7f1001a8;
    public static final int mis_error_no_permission = 0x7f1001a9;
    public static final int mis_folder_all = 0x7f1001aa;
    public static final int mis_msg_amount_limit = 0x7f1001ab;
    public static final int mis_msg_no_camera = 0x7f1001ac;
    public static final int mis_permission_dialog_cancel = 0x7f1001ad;
    public static final int mis_permission_dialog_ok = 0x7f1001ae;
    public static final int mis_permission_dialog_title = 0x7f1001af;
    public static final int mis_permission_rationale = 0x7f1001b0;
    public static final int mis_permission_rationale_write_storage = 0x7f1001b1;
    public static final int mis_photo_unit = 0x7f1001b2;
    public static final int mis_preview = 0x7f1001b3;
    public static final int mis_tip_take_photo = 0x7f1001b4;
    public static final int modetitle = 0x7f1001b5;
    public static final int msg_camera_framework_bug = 0x7f1001b6;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1001b7;
    public static final int normal_mode = 0x7f1001b8;
    public static final int password_toggle_content_description = 0x7f1001b9;
    /**
     * The path_password_ entries hold text data for the password toggle icon rather than
     * user-visible text. Changing their content changes the drawing, not a label.
     */
    public static final int path_password_eye = 0x7f1001ba;
    public static final int path_password_eye_mask_strike_through = 0x7f1001bb;
    public static final int path_password_eye_mask_visible = 0x7f1001bc;
    public static final int path_password_strike_through = 0x7f1001bd;
    public static final int perm_tip = 0x7f1001be;
    public static final int pop = 0x7f1001bf;
    public static final int preInitNum = 0x7f1001c0;
    public static final int sdkinit = 0x7f1001c1;
    public static final int sdktitle = 0x7f1001c2;
    public static final int search_menu_title = 0x7f1001c3;
    public static final int service_privacy = 0x7f1001c4;
    public static final int setting = 0x7f1001c5;
    public static final int ssl_alert_title = 0x7f1001c6;
    public static final int status_bar_notification_info_overflow = 0x7f1001c7;
    public static final int title_update = 0x7f1001c8;
    /**
     * The tt_ entries run from 0x7f1001c9 to 0x7f1001ec. tt_00_00 begins with a digit after the
     * prefix; the name is a valid Java identifier only because of the letter prefix.
     */
    public static final int tt_00_00 = 0x7f1001c9;
    public static final int tt_ad = 0x7f1001ca;
    public static final int tt_ad_logo_txt = 0x7f1001cb;
    public static final int tt_app_name = 0x7f1001cc;
    public static final int tt_auto_play_cancel_text = 0x7f1001cd;
    public static final int tt_cancel = 0x7f1001ce;
    public static final int tt_comment_num = 0x7f1001cf;
    public static final int tt_comment_num_backup = 0x7f1001d0;
    public static final int tt_comment_score = 0x7f1001d1;
    public static final int tt_confirm_download = 0x7f1001d2;
    public static final int tt_confirm_download_have_app_name = 0x7f1001d3;
    public static final int tt_dislike_header_tv_back = 0x7f1001d4;
    public static final int tt_dislike_header_tv_title = 0x7f1001d5;
    public static final int tt_full_screen_skip_tx = 0x7f1001d6;
    public static final int tt_label_cancel = 0x7f1001d7;
    public static final int tt_label_ok = 0x7f1001d8;
    public static final int tt_no_network = 0x7f1001d9;
    public static final int tt_permission_denied = 0x7f1001da;
    public static final int tt_request_permission_descript_external_storage = 0x7f1001db;
    public static final int tt_request_permission_descript_location = 0x7f1001dc;
    public static final int tt_request_permission_descript_read_phone_state = 0x7f1001dd;
    public static final int tt_reward_screen_skip_tx = 0x7f1001de;
    public static final int tt_splash_skip_tv_text = 0x7f1001df;
    public static final int tt_tip = 0x7f1001e0;
    public static final int tt_unlike = 0x7f1001e1;
    public static final int tt_video_bytesize = 0x7f1001e2;
    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB are separate resources that
     * differ only by suffix. They sort as plain strings, so the bare name comes first.
     */
    public static final int tt_video_bytesize_M = 0x7f1001e3;
    public static final int tt_video_bytesize_MB = 0x7f1001e4;
    public static final int tt_video_continue_play = 0x7f1001e5;
    public static final int tt_video_dial_phone = 0x7f1001e6;
    public static final int tt_video_download_apk = 0x7f1001e7;
    public static final int tt_video_mobile_go_detail = 0x7f1001e8;
    public static final int tt_video_retry_des_txt = 0x7f1001e9;
    public static final int tt_video_without_wifi_tips = 0x7f1001ea;
    public static final int tt_web_title_default = 0x7f1001eb;
    public static final int tt_will_play = 0x7f1001ec;
    /**
     * This is the final entry. A name sorting after it would take index 0x1ef without renumbering
     * anything above.
     */
    public static final int viewfinderview_status_text1 = 0x7f1001ed;
    public static final int viewfinderview_status_text2 = 0x7f1001ee;

    /**
     * The private constructor blocks instantiation, because the class only carries constants and
     * is final. Every access therefore goes through static fields.
     */
    private R$string() {
    }
}
