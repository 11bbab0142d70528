package com.lordavio.luckyday.mz;

/**
 * Holds the integer IDs of the app's drawable resources, one static final int per drawable name.
 * Code reads them through names such as R$drawable.ic_back rather than the raw numbers. Each value
 * follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
 * index. Every ID in this class has the same top two bytes, 0x7F08, so they all belong to one
 * package and one resource type. Only the entry index differs from one field to the next.
 */
public final class R$drawable {
	/**
	 * The private constructor stops anyone creating an instance. The class is only a holder for
	 * static constants, so an instance would carry no state.
	 */
	private R$drawable() {
	}

	/**
	 * Worked number: 2131230727 is 0x7F080007. The base 0x7F080000 is 2131230720, so this first
	 * name has entry index 7. From here down, each value is exactly one more than the one above
	 * it, with no gaps. The names are in ascending lexical order, so the IDs are assigned in name
	 * order. Adding or removing a name anywhere in the list would shift the ID of every name after
	 * it. Because each field is a compile-time constant, Java copies the number into every class
	 * that reads it. A class compiled against an older set of numbers would keep the old values
	 * and could load the wrong drawable. Any change to these values therefore needs every user of
	 * this class recompiled at the same time.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
	public static final int abc_action_bar_item_background_material = 2131230728;
	public static final int abc_btn_borderless_material = 2131230729;
	public static final int abc_btn_check_material = 2131230730;
	/**
	 * abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 are adjacent IDs, 2131230731
	 * and 2131230732. Zero-padding keeps their lexical order the same as their numeric order. The
	 * same holds for the radio, switch and scrubber pairs below.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
	public static final int abc_btn_colored_material = 2131230733;
	public static final int abc_btn_default_mtrl_shape = 2131230734;
	public static final int abc_btn_radio_material = 2131230735;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
	/**
	 * The switch pair uses five-digit suffixes, 00001 and 00012. The zero-padding keeps them in
	 * numeric order as well, at 2131230738 and 2131230739.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
	public static final int abc_cab_background_internal_bg = 2131230740;
	public static final int abc_cab_background_top_material = 2131230741;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
	public static final int abc_control_background_material = 2131230743;
	public static final int abc_dialog_material_background = 2131230744;
	public static final int abc_edit_text_material = 2131230745;
	public static final int abc_ic_ab_back_material = 2131230746;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
	public static final int abc_ic_clear_material = 2131230748;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
	public static final int abc_ic_go_search_api_material = 2131230750;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
	public static final int abc_ic_menu_overflow_material = 2131230753;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
	public static final int abc_ic_search_api_material = 2131230757;
	public static final int abc_ic_star_black_16dp = 2131230758;
	public static final int abc_ic_star_black_36dp = 2131230759;
	public static final int abc_ic_star_black_48dp = 2131230760;
	public static final int abc_ic_star_half_black_16dp = 2131230761;
	public static final int abc_ic_star_half_black_36dp = 2131230762;
	public static final int abc_ic_star_half_black_48dp = 2131230763;
	public static final int abc_ic_voice_search_api_material = 2131230764;
	public static final int abc_item_background_holo_dark = 2131230765;
	public static final int abc_item_background_holo_light = 2131230766;
	public static final int abc_list_divider_material = 2131230767;
	public static final int abc_list_divider_mtrl_alpha = 2131230768;
	public static final int abc_list_focused_holo = 2131230769;
	public static final int abc_list_longpressed_holo = 2131230770;
	public static final int abc_list_pressed_holo_dark = 2131230771;
	public static final int abc_list_pressed_holo_light = 2131230772;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
	public static final int abc_list_selector_background_transition_holo_light = 2131230774;
	public static final int abc_list_selector_disabled_holo_dark = 2131230775;
	public static final int abc_list_selector_disabled_holo_light = 2131230776;
	public static final int abc_list_selector_holo_dark = 2131230777;
	public static final int abc_list_selector_holo_light = 2131230778;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
	public static final int abc_popup_background_mtrl_mult = 2131230780;
	public static final int abc_ratingbar_indicator_material = 2131230781;
	public static final int abc_ratingbar_material = 2131230782;
	public static final int abc_ratingbar_small_material = 2131230783;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
	public static final int abc_seekbar_thumb_material = 2131230789;
	public static final int abc_seekbar_tick_mark_material = 2131230790;
	public static final int abc_seekbar_track_material = 2131230791;
	public static final int abc_spinner_mtrl_am_alpha = 2131230792;
	public static final int abc_spinner_textfield_background_material = 2131230793;
	public static final int abc_switch_thumb_material = 2131230794;
	public static final int abc_switch_track_mtrl_alpha = 2131230795;
	public static final int abc_tab_indicator_material = 2131230796;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
	public static final int abc_text_cursor_material = 2131230798;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;
	public static final int abc_text_select_handle_left_mtrl_light = 2131230800;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;
	public static final int abc_text_select_handle_right_mtrl_light = 2131230804;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230805;
	public static final int abc_textfield_default_mtrl_alpha = 2131230806;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;
	public static final int abc_textfield_search_material = 2131230809;
	/**
	 * abc_vector_test is an ordinary entry like the rest, at 2131230810, and sits inside the same
	 * contiguous sequence. Removing it would move every ID after it down by one.
	 */
	public static final int abc_vector_test = 2131230810;
	/**
	 * act_details marks the point where the ascending order leaves the abc_ names, ending at
	 * 2131230810, and moves on to the next names at 2131230811. Prefixes are not grouped into
	 * separate blocks of numbers. Each prefix only takes whatever contiguous stretch the sort
	 * gives it.
	 */
	public static final int act_details = 2131230811;
	public static final int act_identifying_code = 2131230812;
	public static final int act_identifying_pitch = 2131230813;
	public static final int anim_loading_view = 2131230814;
	public static final int app_logo_1 = 2131230815;
	public static final int app_logo_2 = 2131230816;
	public static final int app_logo_3 = 2131230817;
	public static final int appdownloader_action_bg = 2131230818;
	public static final int appdownloader_ad_detail_download_progress = 2131230819;
	public static final int appdownloader_detail_download_progress_bar_horizontal = 2131230820;
	public static final int appdownloader_detail_download_success_bg = 2131230821;
	public static final int appdownloader_download_progress_bar_horizontal = 2131230822;
	public static final int appdownloader_download_progress_bar_horizontal_night = 2131230823;
	public static final int avd_hide_password = 2131230824;
	public static final int avd_show_password = 2131230825;
	public static final int banner_selected_adapter = 2131230826;
	public static final int banner_selected_adapter2 = 2131230827;
	public static final int banner_selected_adapter3 = 2131230828;
	public static final int design_bottom_navigation_item_background = 2131230829;
	public static final int design_fab_background = 2131230830;
	public static final int design_ic_visibility = 2131230831;
	public static final int design_ic_visibility_off = 2131230832;
	public static final int design_password_eye = 2131230833;
	public static final int design_snackbar_background = 2131230834;
	/**
	 * dialog_edit_name and edit_bg are adjacent, 2131230835 and 2131230836, purely because of sort
	 * order. Neighbouring IDs say nothing about whether two drawables are related.
	 */
	public static final int dialog_edit_name = 2131230835;
	public static final int edit_bg = 2131230836;
	public static final int fun_detail = 2131230837;
	public static final int fun_new_info = 2131230838;
	public static final int home_leaf_bg = 2131230839;
	public static final int ic_arrow = 2131230840;
	public static final int ic_back = 2131230841;
	public static final int ic_close = 2131230842;
	public static final int ic_launcher_background = 2131230843;
	public static final int ic_launcher_foreground = 2131230844;
	public static final int ic_mtrl_chip_checked_black = 2131230845;
	public static final int ic_mtrl_chip_checked_circle = 2131230846;
	public static final int ic_mtrl_chip_close_circle = 2131230847;
	public static final int ic_open = 2131230848;
	public static final int ic_photo = 2131230849;
	public static final int icon_phone = 2131230850;
	public static final int item_raiders = 2131230851;
	public static final int jpush_ic_action_cancle = 2131230852;
	public static final int jpush_ic_action_close = 2131230853;
	public static final int jpush_ic_action_close2 = 2131230854;
	public static final int jpush_ic_richpush_actionbar_back = 2131230855;
	public static final int jpush_ic_richpush_actionbar_divider = 2131230856;
	public static final int jpush_richpush_btn_selector = 2131230857;
	public static final int jpush_richpush_progressbar = 2131230858;
	public static final int launch = 2131230859;
	public static final int launchbg = 2131230860;
	/**
	 * The leto_ names run from here, 2131230861, to leto_xs_loading at 2131231313. That is 453
	 * consecutive IDs. The count comes straight from the difference, 2131231313 − 2131230861 + 1.
	 */
	public static final int leto_ad_close = 2131230861;
	public static final int leto_ad_interstitial_close_bg = 2131230862;
	public static final int leto_adext_close = 2131230863;
	public static final int leto_adext_default_icon = 2131230864;
	public static final int leto_adext_default_icon_back = 2131230865;
	public static final int leto_adext_extra_ad_border = 2131230866;
	public static final int leto_adext_round_rect_dark_hollow_r9 = 2131230867;
	public static final int leto_adext_round_rect_dark_r12 = 2131230868;
	public static final int leto_adext_video_btn_bg = 2131230869;
	public static final int leto_anim_gift_open = 2131230870;
	public static final int leto_anim_navigation_loading = 2131230871;
	public static final int leto_anim_white_loading = 2131230872;
	public static final int leto_banner_black_background = 2131230873;
	public static final int leto_banner_gray_radius = 2131230874;
	public static final int leto_banner_white_radius = 2131230875;
	public static final int leto_black_gradient_bar = 2131230876;
	public static final int leto_btn_category = 2131230877;
	public static final int leto_btn_close_half_selected = 2131230878;
	public static final int leto_btn_close_half_selector = 2131230879;
	public static final int leto_btn_close_half_unselect = 2131230880;
	public static final int leto_btn_close_selected = 2131230881;
	public static final int leto_btn_close_selector = 2131230882;
	public static final int leto_btn_close_unselect = 2131230883;
	public static final int leto_btn_look_around = 2131230884;
	public static final int leto_btn_more_half_selected = 2131230885;
	public static final int leto_btn_more_half_selector = 2131230886;
	public static final int leto_btn_more_half_unselect = 2131230887;
	public static final int leto_btn_more_selected = 2131230888;
	public static final int leto_btn_more_selector = 2131230889;
	public static final int leto_btn_more_unselect = 2131230890;
	public static final int leto_btn_new_game = 2131230891;
	public static final int leto_btn_news = 2131230892;
	public static final int leto_btn_play_around = 2131230893;
	public static final int leto_btn_ranking = 2131230894;
	public static final int leto_btn_recommended = 2131230895;
	public static final int leto_btn_video = 2131230896;
	public static final int leto_bubble_bg = 2131230897;
	public static final int leto_bubble_left_arrow = 2131230898;
	public static final int leto_bubble_right_arrow = 2131230899;
	public static final int leto_cgc_award_box_icon = 2131230900;
	public static final int leto_cgc_h_divider_gray = 2131230901;
	public static final int leto_cgc_right_arrow_thin = 2131230902;
	public static final int leto_cgc_rule_coupon_progress = 2131230903;
	public static final int leto_cgc_rule_defeat_player = 2131230904;
	public static final int leto_cgc_rule_video_award = 2131230905;
	public static final int leto_cgc_v_divider_gray = 2131230906;
	public static final int leto_cgc_weekly_game_rule_cell_bg = 2131230907;
	public static final int leto_challenge_award_claim_btn_bg = 2131230908;
	public static final int leto_coin_anim = 2131230909;
	public static final int leto_coin_float_close = 2131230910;
	public static final int leto_coin_float_popup_bg = 2131230911;
	public static final int leto_coin_float_progress_bar = 2131230912;
	public static final int leto_coin_float_view_bg = 2131230913;
	public static final int leto_coin_gift = 2131230914;
	/**
	 * Lexical order puts leto_coin_gift_10 through leto_coin_gift_18 ahead of leto_coin_gift_2. So
	 * this run of IDs does not follow the numeric suffixes: _0 is 2131230915, _10 is 2131230916,
	 * and _2 is 2131230921. Code that plays these as a sequence must list the names in the order
	 * it wants. Computing an ID as a base plus a step would pick the wrong drawable.
	 */
	public static final int leto_coin_gift_0 = 2131230915;
	public static final int leto_coin_gift_10 = 2131230916;
	public static final int leto_coin_gift_12 = 2131230917;
	public static final int leto_coin_gift_14 = 2131230918;
	public static final int leto_coin_gift_16 = 2131230919;
	public static final int leto_coin_gift_18 = 2131230920;
	public static final int leto_coin_gift_2 = 2131230921;
	public static final int leto_coin_gift_4 = 2131230922;
	public static final int leto_coin_gift_6 = 2131230923;
	public static final int leto_coin_gift_8 = 2131230924;
	public static final int leto_coin_gift_get = 2131230925;
	public static final int leto_coin_new_float_progress_bar = 2131230926;
	public static final int leto_coin_new_float_view_bg = 2131230927;
	public static final int leto_coupon_progress_bar = 2131230928;
	public static final int leto_dailytask_dialog_title = 2131230929;
	public static final int leto_dialog_close = 2131230930;
	public static final int leto_dialog_redpacket_close = 2131230931;
	public static final int leto_download_progress_bac_icon = 2131230932;
	public static final int leto_download_title_icon = 2131230933;
	public static final int leto_error_dialog_bg = 2131230934;
	public static final int leto_error_dialog_button = 2131230935;
	public static final int leto_error_dialog_button_normal = 2131230936;
	public static final int leto_error_dialog_button_pressed = 2131230937;
	public static final int leto_exit_dialog_background = 2131230938;
	public static final int leto_exit_dialog_close = 2131230939;
	public static final int leto_favorite_dialog_background = 2131230940;
	public static final int leto_favorite_dialog_btn_left = 2131230941;
	public static final int leto_favorite_dialog_btn_right = 2131230942;
	public static final int leto_favorite_selected = 2131230943;
	public static final int leto_favorite_unselect = 2131230944;
	public static final int leto_fcm_dialog_title = 2131230945;
	public static final int leto_feed_close = 2131230946;
	public static final int leto_game_category_bg = 2131230947;
	public static final int leto_game_club = 2131230948;
	public static final int leto_game_tag_bg = 2131230949;
	public static final int leto_game_top_game_bg = 2131230950;
	public static final int leto_gift_claim = 2131230951;
	/**
	 * Same lexical ordering as the coin gift run. leto_gift_open_11 and leto_gift_open_12 take IDs
	 * 2131230953 and 2131230954, which fall between _1 at 2131230952 and _2 at 2131230955. The
	 * suffixes present are only 1, 2, 5, 6, 11 and 12. A loop over a numeric range of suffixes
	 * would therefore hit names that do not exist here.
	 */
	public static final int leto_gift_open_1 = 2131230952;
	public static final int leto_gift_open_11 = 2131230953;
	public static final int leto_gift_open_12 = 2131230954;
	public static final int leto_gift_open_2 = 2131230955;
	public static final int leto_gift_open_5 = 2131230956;
	public static final int leto_gift_open_6 = 2131230957;
	public static final int leto_gray_cross = 2131230958;
	public static final int leto_guess_you_like_bg = 2131230959;
	public static final int leto_ic_arrow_back = 2131230960;
	public static final int leto_ic_coin = 2131230961;
	public static final int leto_ic_loading = 2131230962;
	public static final int leto_integral_download_bg = 2131230963;
	public static final int leto_integral_download_progressbar_style = 2131230964;
	public static final int leto_integral_download_task_app_icon_bg = 2131230965;
	public static final int leto_integral_download_task_descript_bg = 2131230966;
	public static final int leto_integral_task_download_detail_title_bg = 2131230967;
	public static final int leto_integral_task_download_detail_title_bg_h = 2131230968;
	public static final int leto_integral_task_progress_hint = 2131230969;
	public static final int leto_integral_task_progress_hint_red = 2131230970;
	public static final int leto_integral_video = 2131230971;
	public static final int leto_integral_watch_video_bg = 2131230972;
	public static final int leto_integral_watch_video_bg_gray = 2131230973;
	public static final int leto_list_item_button_selector = 2131230974;
	public static final int leto_loading = 2131230975;
	public static final int leto_loading_bg = 2131230976;
	public static final int leto_lock_screen_bg = 2131230977;
	public static final int leto_lock_screen_more_orange = 2131230978;
	public static final int leto_lock_screen_more_white = 2131230979;
	public static final int leto_lockscreen_slide_up = 2131230980;
	public static final int leto_login_arrows_right = 2131230981;
	public static final int leto_login_btn_background = 2131230982;
	public static final int leto_login_dialog_close = 2131230983;
	public static final int leto_lottery_dialog_bg = 2131230984;
	public static final int leto_lottery_dialog_close = 2131230985;
	public static final int leto_lottery_dialog_view_video_bg = 2131230986;
	public static final int leto_lottery_float_icon = 2131230987;
	public static final int leto_lottery_video_btn = 2131230988;
	public static final int leto_main_close = 2131230989;
	public static final int leto_main_menu = 2131230990;
	public static final int leto_main_more_number_background = 2131230991;
	public static final int leto_menu_background = 2131230992;
	public static final int leto_mgc_agreement_view = 2131230993;
	public static final int leto_mgc_challenge_block_bg = 2131230994;
	public static final int leto_mgc_clear_cache = 2131230995;
	public static final int leto_mgc_coin = 2131230996;
	public static final int leto_mgc_coin_big = 2131230997;
	public static final int leto_mgc_coin_high = 2131230998;
	public static final int leto_mgc_coin_pink = 2131230999;
	public static final int leto_mgc_coin_small = 2131231000;
	public static final int leto_mgc_customer_service = 2131231001;
	public static final int leto_mgc_day_game_btn_bg = 2131231002;
	public static final int leto_mgc_day_game_section_bg = 2131231003;
	public static final int leto_mgc_default_avatar = 2131231004;
	public static final int leto_mgc_dialog_custom_bg = 2131231005;
	public static final int leto_mgc_dialog_custom_btn_left = 2131231006;
	public static final int leto_mgc_dialog_custom_btn_left_blue = 2131231007;
	public static final int leto_mgc_dialog_custom_btn_right = 2131231008;
	public static final int leto_mgc_dialog_custom_btn_right_blue = 2131231009;
	public static final int leto_mgc_dialog_hide_coin_btn_left = 2131231010;
	public static final int leto_mgc_dialog_hide_coin_btn_right = 2131231011;
	public static final int leto_mgc_dialog_hide_coin_header = 2131231012;
	public static final int leto_mgc_divider_gradient_gray = 2131231013;
	public static final int leto_mgc_download_progress_bar = 2131231014;
	public static final int leto_mgc_dropdown_arrow = 2131231015;
	public static final int leto_mgc_empty_list = 2131231016;
	public static final int leto_mgc_game_category_block_bg = 2131231017;
	public static final int leto_mgc_game_challenge_top_bg = 2131231018;
	public static final int leto_mgc_game_chess_board_bg = 2131231019;
	public static final int leto_mgc_game_chess_board_infobar = 2131231020;
	public static final int leto_mgc_game_default_pic = 2131231021;
	public static final int leto_mgc_game_default_pic_big = 2131231022;
	public static final int leto_mgc_game_end_coin_dialog_title_bg = 2131231023;
	public static final int leto_mgc_game_grid_high_coin_bg = 2131231024;
	public static final int leto_mgc_game_lottery = 2131231025;
	public static final int leto_mgc_game_new_more_ranking_first = 2131231026;
	public static final int leto_mgc_game_new_more_ranking_tab_bg = 2131231027;
	public static final int leto_mgc_game_new_more_ranking_tab_left = 2131231028;
	public static final int leto_mgc_game_new_more_ranking_tab_right = 2131231029;
	public static final int leto_mgc_game_profile_bubble_bg = 2131231030;
	public static final int leto_mgc_game_profile_button_bg = 2131231031;
	public static final int leto_mgc_game_profile_coin_bg = 2131231032;
	public static final int leto_mgc_game_profile_lottery_coin_bg = 2131231033;
	public static final int leto_mgc_game_profile_money_bg = 2131231034;
	public static final int leto_mgc_game_tag_bg = 2131231035;
	public static final int leto_mgc_game_task_challenge_award = 2131231036;
	public static final int leto_mgc_game_task_detail_btn_start = 2131231037;
	public static final int leto_mgc_game_task_detail_item_bg_red = 2131231038;
	public static final int leto_mgc_game_task_detail_item_bg_white = 2131231039;
	public static final int leto_mgc_game_task_detail_item_btn_bg_blue = 2131231040;
	public static final int leto_mgc_game_task_detail_item_btn_bg_gray = 2131231041;
	public static final int leto_mgc_game_task_detail_item_btn_bg_trans = 2131231042;
	public static final int leto_mgc_game_task_detail_item_btn_bg_trans_gray = 2131231043;
	public static final int leto_mgc_game_task_dialog_bg = 2131231044;
	public static final int leto_mgc_game_task_item_bg_white = 2131231045;
	public static final int leto_mgc_game_task_item_btn_bg_blue = 2131231046;
	public static final int leto_mgc_game_task_item_btn_bg_blue_stroke = 2131231047;
	public static final int leto_mgc_game_task_item_btn_bg_gray = 2131231048;
	public static final int leto_mgc_game_task_item_btn_bg_trans_gray = 2131231049;
	public static final int leto_mgc_game_task_level_infobar = 2131231050;
	public static final int leto_mgc_game_task_level_task_redpack = 2131231051;
	public static final int leto_mgc_game_task_status_btn = 2131231052;
	public static final int leto_mgc_game_title_default_img = 2131231053;
	public static final int leto_mgc_game_vertical_banner_tag_bg = 2131231054;
	public static final int leto_mgc_gamecenter_item_icon_placeholder = 2131231055;
	public static final int leto_mgc_hand = 2131231056;
	public static final int leto_mgc_high_coin_section_bg = 2131231057;
	public static final int leto_mgc_hint_title = 2131231058;
	public static final int leto_mgc_icon = 2131231059;
	public static final int leto_mgc_invite_entry = 2131231060;
	public static final int leto_mgc_ladder_award = 2131231061;
	public static final int leto_mgc_ladder_award_btn = 2131231062;
	public static final int leto_mgc_ladder_award_item_bg = 2131231063;
	public static final int leto_mgc_ladder_award_item_left_bg = 2131231064;
	public static final int leto_mgc_ladder_award_item_right_bg = 2131231065;
	public static final int leto_mgc_ladder_award_tab_select_bg = 2131231066;
	public static final int leto_mgc_ladder_award_tab_unselect_bg = 2131231067;
	public static final int leto_mgc_ladder_block_bg = 2131231068;
	public static final int leto_mgc_ladder_btn_bg_blue = 2131231069;
	public static final int leto_mgc_ladder_btn_bg_blue_below = 2131231070;
	public static final int leto_mgc_ladder_btn_bg_blue_below_small = 2131231071;
	public static final int leto_mgc_ladder_btn_bg_blue_small = 2131231072;
	public static final int leto_mgc_ladder_btn_bg_yellow = 2131231073;
	public static final int leto_mgc_ladder_btn_bg_yellow_below = 2131231074;
	public static final int leto_mgc_ladder_btn_bg_yellow_below_small = 2131231075;
	public static final int leto_mgc_ladder_btn_bg_yellow_small = 2131231076;
	public static final int leto_mgc_ladder_coin_bg = 2131231077;
	public static final int leto_mgc_ladder_coin_bg_small = 2131231078;
	public static final int leto_mgc_ladder_dialog_bg = 2131231079;
	public static final int leto_mgc_ladder_dialog_bg_dark = 2131231080;
	public static final int leto_mgc_ladder_dialog_close = 2131231081;
	public static final int leto_mgc_ladder_fight_icon = 2131231082;
	public static final int leto_mgc_ladder_game_coming_soon = 2131231083;
	public static final int leto_mgc_ladder_left_arrow = 2131231084;
	public static final int leto_mgc_ladder_parallax_bg = 2131231085;
	public static final int leto_mgc_ladder_players = 2131231086;
	public static final int leto_mgc_ladder_rank = 2131231087;
	public static final int leto_mgc_ladder_rank_bg = 2131231088;
	public static final int leto_mgc_ladder_rank_bg_first = 2131231089;
	public static final int leto_mgc_ladder_rank_bg_second = 2131231090;
	public static final int leto_mgc_ladder_rank_bg_third = 2131231091;
	public static final int leto_mgc_ladder_rank_btn = 2131231092;
	public static final int leto_mgc_ladder_rank_down = 2131231093;
	public static final int leto_mgc_ladder_rank_side_bg = 2131231094;
	public static final int leto_mgc_ladder_rank_up = 2131231095;
	public static final int leto_mgc_ladder_result_again_coin_bg = 2131231096;
	public static final int leto_mgc_ladder_rule = 2131231097;
	public static final int leto_mgc_ladder_rule_btn = 2131231098;
	public static final int leto_mgc_ladder_season_award = 2131231099;
	public static final int leto_mgc_ladder_season_belt = 2131231100;
	public static final int leto_mgc_ladder_season_bg = 2131231101;
	public static final int leto_mgc_ladder_text_bg = 2131231102;
	public static final int leto_mgc_ladder_trophy = 2131231103;
	public static final int leto_mgc_me_blue_panel_bg = 2131231104;
	public static final int leto_mgc_me_panel_coin_half = 2131231105;
	public static final int leto_mgc_me_red_panel_bg = 2131231106;
	public static final int leto_mgc_me_yellow_panel_bg = 2131231107;
	public static final int leto_mgc_mini_app_add = 2131231108;
	public static final int leto_mgc_no_avatar = 2131231109;
	public static final int leto_mgc_no_data = 2131231110;
	public static final int leto_mgc_paihang = 2131231111;
	public static final int leto_mgc_played_game = 2131231112;
	public static final int leto_mgc_player_default_avatar = 2131231113;
	public static final int leto_mgc_profile_header_bg = 2131231114;
	public static final int leto_mgc_profile_lottery_icon = 2131231115;
	public static final int leto_mgc_profile_task_icon = 2131231116;
	public static final int leto_mgc_rank_top_first_bg = 2131231117;
	public static final int leto_mgc_rank_top_play_btn_bg = 2131231118;
	public static final int leto_mgc_red_dot = 2131231119;
	public static final int leto_mgc_redpacket_entry = 2131231120;
	public static final int leto_mgc_round_rect_bg_dark = 2131231121;
	public static final int leto_mgc_round_rect_bg_white = 2131231122;
	public static final int leto_mgc_sdk_login_dialog_bg = 2131231123;
	public static final int leto_mgc_sdk_login_dialog_title_bg = 2131231124;
	public static final int leto_mgc_search = 2131231125;
	public static final int leto_mgc_search_clear_history = 2131231126;
	public static final int leto_mgc_search_close = 2131231127;
	public static final int leto_mgc_search_edit_bg = 2131231128;
	public static final int leto_mgc_search_history = 2131231129;
	public static final int leto_mgc_search_hot_word_tag_bg = 2131231130;
	public static final int leto_mgc_section_dot = 2131231131;
	public static final int leto_mgc_selectable_bg = 2131231132;
	public static final int leto_mgc_show_coin_float = 2131231133;
	public static final int leto_mgc_signin_btn_bg_blue = 2131231134;
	public static final int leto_mgc_signin_btn_bg_deepblue = 2131231135;
	public static final int leto_mgc_signin_btn_bg_orange = 2131231136;
	public static final int leto_mgc_signin_coin = 2131231137;
	public static final int leto_mgc_signin_coin_bg = 2131231138;
	public static final int leto_mgc_signin_coin_gray = 2131231139;
	public static final int leto_mgc_signin_section_bg = 2131231140;
	public static final int leto_mgc_signin_small_circle = 2131231141;
	public static final int leto_mgc_signin_video = 2131231142;
	public static final int leto_mgc_signin_video_tag_bg = 2131231143;
	public static final int leto_mgc_signin_video_tag_bg_red = 2131231144;
	public static final int leto_mgc_star_empty = 2131231145;
	public static final int leto_mgc_star_full = 2131231146;
	public static final int leto_mgc_title_coin_bg = 2131231147;
	public static final int leto_mgc_title_coin_bg_gray = 2131231148;
	public static final int leto_mgc_training_block_bg = 2131231149;
	public static final int leto_mgc_try_again = 2131231150;
	public static final int leto_mgc_video_bubble = 2131231151;
	public static final int leto_mgc_video_icon = 2131231152;
	public static final int leto_mgc_video_icon_white = 2131231153;
	public static final int leto_mgc_withdraw = 2131231154;
	public static final int leto_mgc_withdraw_avatar_bg = 2131231155;
	public static final int leto_mgc_withdraw_bar_bg = 2131231156;
	public static final int leto_mgc_withdraw_bg_selected = 2131231157;
	public static final int leto_mgc_withdraw_btn_bg_blue = 2131231158;
	public static final int leto_mgc_withdraw_btn_bg_orange = 2131231159;
	public static final int leto_mgc_withdraw_bubble = 2131231160;
	public static final int leto_mgc_withdraw_bubble_bg = 2131231161;
	public static final int leto_mgc_withdraw_bubble_hint = 2131231162;
	public static final int leto_mgc_withdraw_hint_bg = 2131231163;
	public static final int leto_mgc_withdraw_history = 2131231164;
	public static final int leto_mgc_withdraw_item_bg = 2131231165;
	public static final int leto_mgc_withdraw_newer = 2131231166;
	public static final int leto_mgc_withdraw_now_btn_bg = 2131231167;
	public static final int leto_mgc_withdraw_selected = 2131231168;
	public static final int leto_mgc_withdraw_sign_in_get_sms_bg = 2131231169;
	public static final int leto_mgc_withdraw_sign_in_input_box_bg = 2131231170;
	public static final int leto_mgc_withdraw_type_bank = 2131231171;
	public static final int leto_mgc_withdraw_type_item_bg = 2131231172;
	public static final int leto_mgc_withdraw_type_weixin = 2131231173;
	public static final int leto_minigame_back_pressed = 2131231174;
	public static final int leto_minigame_btn_clear_cache_selected = 2131231175;
	public static final int leto_minigame_btn_clear_cache_selector = 2131231176;
	public static final int leto_minigame_btn_clear_cache_unselect = 2131231177;
	public static final int leto_minigame_btn_download_blue = 2131231178;
	public static final int leto_minigame_button_progressbar_style = 2131231179;
	public static final int leto_minigame_clear_cache = 2131231180;
	public static final int leto_minigame_clear_cache_white = 2131231181;
	public static final int leto_minigame_default = 2131231182;
	public static final int leto_minigame_favorite = 2131231183;
	public static final int leto_minigame_game_pressed = 2131231184;
	public static final int leto_minigame_gameview_selector = 2131231185;
	public static final int leto_minigame_more_btn_bg = 2131231186;
	public static final int leto_minigame_more_button_progressbar_style = 2131231187;
	public static final int leto_minigame_open_browe = 2131231188;
	public static final int leto_minigame_play_btn_bg = 2131231189;
	public static final int leto_minigame_play_btn_bg_solid = 2131231190;
	public static final int leto_minigame_redpoint_background = 2131231191;
	public static final int leto_minigame_right_arrow = 2131231192;
	public static final int leto_minigame_setting = 2131231193;
	public static final int leto_minigame_setting_bg = 2131231194;
	public static final int leto_minigame_title_btn_clear_cache = 2131231195;
	public static final int leto_minigame_top_game_bg = 2131231196;
	public static final int leto_minigame_xing = 2131231197;
	public static final int leto_navigation_loading = 2131231198;
	public static final int leto_picker_bg_material_item = 2131231199;
	public static final int leto_picker_camera = 2131231200;
	public static final int leto_picker_checkbox_bg = 2131231201;
	public static final int leto_picker_checkbox_marked = 2131231202;
	public static final int leto_picker_checkbox_n = 2131231203;
	public static final int leto_picker_delete = 2131231204;
	public static final int leto_picker_ic_broken_image_black_48dp = 2131231205;
	public static final int leto_picker_ic_camera_n = 2131231206;
	public static final int leto_picker_ic_camera_p = 2131231207;
	public static final int leto_picker_ic_delete_black_24dp = 2131231208;
	public static final int leto_picker_ic_delete_n = 2131231209;
	public static final int leto_picker_ic_delete_p = 2131231210;
	public static final int leto_picker_ic_photo_black_48dp = 2131231211;
	public static final int leto_picker_photo_bg = 2131231212;
	public static final int leto_pp_ad_free = 2131231213;
	public static final int leto_pp_bank_card = 2131231214;
	public static final int leto_pp_drawcash = 2131231215;
	public static final int leto_pp_exclaimation_blue = 2131231216;
	public static final int leto_pp_exclaimation_red = 2131231217;
	public static final int leto_pp_game_round_bg = 2131231218;
	public static final int leto_pp_game_verified = 2131231219;
	public static final int leto_pp_refresh = 2131231220;
	public static final int leto_pp_tab_game = 2131231221;
	public static final int leto_pp_tab_game_selected = 2131231222;
	public static final int leto_pp_tab_game_unselected = 2131231223;
	public static final int leto_pp_tab_me = 2131231224;
	public static final int leto_pp_tab_me_selected = 2131231225;
	public static final int leto_pp_tab_me_unselected = 2131231226;
	public static final int leto_pp_tab_withdraw = 2131231227;
	public static final int leto_pp_tab_withdraw_selected = 2131231228;
	public static final int leto_pp_tab_withdraw_unselected = 2131231229;
	public static final int leto_pp_title_withdraw = 2131231230;
	public static final int leto_pp_trial_button_text_color = 2131231231;
	public static final int leto_pp_virus_free = 2131231232;
	public static final int leto_pp_withdraw_item_bg = 2131231233;
	public static final int leto_pp_your_info = 2131231234;
	public static final int leto_privacy_dialog_btn_left = 2131231235;
	public static final int leto_privacy_dialog_btn_right = 2131231236;
	public static final int leto_progress_bar = 2131231237;
	public static final int leto_push_ad_dialog_download_progressbar_style = 2131231238;
	public static final int leto_push_ad_dialog_icon_bg = 2131231239;
	public static final int leto_rank_first = 2131231240;
	public static final int leto_rank_second = 2131231241;
	public static final int leto_rank_third = 2131231242;
	public static final int leto_red_pack_abort = 2131231243;
	public static final int leto_red_pack_result_title = 2131231244;
	public static final int leto_redpack_bg = 2131231245;
	public static final int leto_redpacket_dialog_title = 2131231246;
	public static final int leto_restart_game_button = 2131231247;
	public static final int leto_restart_game_dialog_bg = 2131231248;
	public static final int leto_round_border = 2131231249;
	public static final int leto_round_rect_bg_dark_cyan = 2131231250;
	public static final int leto_round_rect_bg_orange = 2131231251;
	public static final int leto_round_rect_big_pic_item = 2131231252;
	public static final int leto_round_rect_chess_board_item = 2131231253;
	public static final int leto_round_rect_game_grid_item = 2131231254;
	public static final int leto_round_rect_half_black = 2131231255;
	public static final int leto_round_rect_hollow_gray = 2131231256;
	public static final int leto_round_rect_hollow_gray_2 = 2131231257;
	public static final int leto_round_rect_hollow_semi_white = 2131231258;
	public static final int leto_round_rect_orange_gradient_r9 = 2131231259;
	public static final int leto_round_rect_orange_r8 = 2131231260;
	public static final int leto_round_rect_semi_white = 2131231261;
	public static final int leto_round_rect_tl_bl_orange_r10 = 2131231262;
	public static final int leto_round_rect_white_a40_r7 = 2131231263;
	public static final int leto_round_rect_white_r8 = 2131231264;
	public static final int leto_round_rect_white_r9 = 2131231265;
	public static final int leto_round_rect_white_tl_tr_br_a40_r4 = 2131231266;
	public static final int leto_rounded_white_bg = 2131231267;
	public static final int leto_scancode_cancel = 2131231268;
	public static final int leto_scancode_photos = 2131231269;
	public static final int leto_scancode_photos_bg = 2131231270;
	public static final int leto_scancode_scanline = 2131231271;
	public static final int leto_sdk_dialog_info_btn_left = 2131231272;
	public static final int leto_sdk_dialog_info_btn_right_blue = 2131231273;
	public static final int leto_sdk_loading = 2131231274;
	public static final int leto_sdk_login_btn_login = 2131231275;
	public static final int leto_sdk_login_edit_cursor = 2131231276;
	public static final int leto_sdk_login_in = 2131231277;
	public static final int leto_sdk_sdk_registe_in = 2131231278;
	public static final int leto_sdk_sdk_spalns_login = 2131231279;
	public static final int leto_sdk_ttw_loading = 2131231280;
	public static final int leto_sdk_ttw_quilogin_bg = 2131231281;
	public static final int leto_share_logo_wechat = 2131231282;
	public static final int leto_share_logo_wechatmoments = 2131231283;
	public static final int leto_star_empty = 2131231284;
	public static final int leto_star_empty_big = 2131231285;
	public static final int leto_star_full = 2131231286;
	public static final int leto_success = 2131231287;
	public static final int leto_task_float_icon = 2131231288;
	public static final int leto_task_item_bg = 2131231289;
	public static final int leto_title_back_black = 2131231290;
	public static final int leto_title_back_white = 2131231291;
	public static final int leto_title_cancel = 2131231292;
	public static final int leto_tm_reward_button_background = 2131231293;
	public static final int leto_tm_reward_dialog_coin_bg = 2131231294;
	public static final int leto_tm_reward_dialog_start_game_bg = 2131231295;
	public static final int leto_tm_rewardedvideo_download_progressbar_style = 2131231296;
	public static final int leto_tm_rewardedviedeo_background = 2131231297;
	public static final int leto_toast_bg = 2131231298;
	public static final int leto_toast_reward_background = 2131231299;
	public static final int leto_toast_reward_background_app = 2131231300;
	public static final int leto_toast_reward_btn_background = 2131231301;
	public static final int leto_video_ad_button_bg = 2131231302;
	public static final int leto_video_banner_bg = 2131231303;
	public static final int leto_video_view_button = 2131231304;
	public static final int leto_video_voice_bg = 2131231305;
	public static final int leto_video_voice_selector = 2131231306;
	public static final int leto_voice_close = 2131231307;
	public static final int leto_voice_open = 2131231308;
	public static final int leto_web_container_back_pressed = 2131231309;
	public static final int leto_white_loading = 2131231310;
	public static final int leto_withdraw_red_pack_icon = 2131231311;
	public static final int leto_withdraw_service = 2131231312;
	public static final int leto_xs_loading = 2131231313;
	/**
	 * login_loading and logo_duoduowan, 2131231314 and 2131231315, follow straight on from the
	 * last leto_ entry. This shows again that the sequence never resets between prefixes.
	 */
	public static final int login_loading = 2131231314;
	public static final int logo_duoduowan = 2131231315;
	public static final int mgc_banner_no_banner = 2131231316;
	public static final int mis_action_btn = 2131231317;
	public static final int mis_asv = 2131231318;
	public static final int mis_asy = 2131231319;
	public static final int mis_btn_back = 2131231320;
	public static final int mis_btn_selected = 2131231321;
	public static final int mis_btn_unselected = 2131231322;
	public static final int mis_default_check = 2131231323;
	public static final int mis_default_check_s = 2131231324;
	public static final int mis_default_error = 2131231325;
	public static final int mis_ic_menu_back = 2131231326;
	public static final int mis_selector_indicator = 2131231327;
	public static final int mis_text_indicator = 2131231328;
	/**
	 * mtrl_snackbar_background at 2131231329 is separated from design_snackbar_background at
	 * 2131230834 by hundreds of IDs. Similar names under different prefixes end up far apart in
	 * this numbering.
	 */
	public static final int mtrl_snackbar_background = 2131231329;
	public static final int mtrl_tabs_default_indicator = 2131231330;
	public static final int navigation_empty_icon = 2131231331;
	public static final int notification_action_background = 2131231332;
	public static final int notification_bg = 2131231333;
	public static final int notification_bg_low = 2131231334;
	public static final int notification_bg_low_normal = 2131231335;
	public static final int notification_bg_low_pressed = 2131231336;
	public static final int notification_bg_normal = 2131231337;
	public static final int notification_bg_normal_pressed = 2131231338;
	public static final int notification_icon_background = 2131231339;
	public static final int notification_template_icon_bg = 2131231340;
	public static final int notification_template_icon_low_bg = 2131231341;
	public static final int notification_tile_bg = 2131231342;
	public static final int notify_panel_notification_icon_bg = 2131231343;
	/**
	 * The name publisj is kept exactly as written. Code and layout files find this drawable by
	 * this exact spelling, so renaming the field means renaming it at every use as well.
	 */
	public static final int publisj = 2131231344;
	public static final int push_pure_close = 2131231345;
	public static final int red_bg = 2131231346;
	public static final int red_circle = 2131231347;
	public static final int return_left_bg = 2131231348;
	public static final int round_rectangle_blue_content = 2131231349;
	public static final int round_rectangle_blue_edge = 2131231350;
	public static final int scan_light = 2131231351;
	public static final int selector_text_color = 2131231352;
	public static final int shanyan_demo_auth_bt = 2131231353;
	public static final int shanyan_demo_btn_normal = 2131231354;
	public static final int shanyan_demo_btn_press = 2131231355;
	public static final int shanyan_demo_num_bg = 2131231356;
	public static final int shape_radius = 2131231357;
	public static final int split_line = 2131231358;
	public static final int stat_sys_third_app_notify = 2131231359;
	public static final int tooltip_frame_dark = 2131231360;
	public static final int tooltip_frame_light = 2131231361;
	/**
	 * The tt_ names run from 2131231362 to 2131231447, 86 consecutive IDs. Like every other run
	 * here, they are contiguous only because no other name sorts between them.
	 */
	public static final int tt_ad_cover_btn_begin_bg = 2131231362;
	public static final int tt_ad_cover_btn_draw_begin_bg = 2131231363;
	public static final int tt_ad_download_progress_bar_horizontal = 2131231364;
	public static final int tt_ad_logo = 2131231365;
	public static final int tt_ad_logo_background = 2131231366;
	public static final int tt_ad_logo_reward_full = 2131231367;
	public static final int tt_ad_logo_small = 2131231368;
	public static final int tt_ad_skip_btn_bg = 2131231369;
	public static final int tt_back_video = 2131231370;
	public static final int tt_browser_download_selector = 2131231371;
	public static final int tt_browser_progress_style = 2131231372;
	public static final int tt_circle_solid_mian = 2131231373;
	public static final int tt_close_move_detail = 2131231374;
	public static final int tt_close_move_details_normal = 2131231375;
	public static final int tt_close_move_details_pressed = 2131231376;
	public static final int tt_custom_dialog_bg = 2131231377;
	public static final int tt_detail_video_btn_bg = 2131231378;
	public static final int tt_dislike_bottom_seletor = 2131231379;
	public static final int tt_dislike_cancle_bg_selector = 2131231380;
	public static final int tt_dislike_icon = 2131231381;
	public static final int tt_dislike_middle_seletor = 2131231382;
	public static final int tt_dislike_top_bg = 2131231383;
	public static final int tt_dislike_top_seletor = 2131231384;
	public static final int tt_download_corner_bg = 2131231385;
	public static final int tt_enlarge_video = 2131231386;
	public static final int tt_forward_video = 2131231387;
	public static final int tt_install_bk = 2131231388;
	public static final int tt_install_btn_bk = 2131231389;
	public static final int tt_leftbackbutton_titlebar_photo_preview = 2131231390;
	public static final int tt_leftbackicon_selector = 2131231391;
	public static final int tt_leftbackicon_selector_for_dark = 2131231392;
	public static final int tt_lefterbackicon_titlebar = 2131231393;
	public static final int tt_lefterbackicon_titlebar_for_dark = 2131231394;
	public static final int tt_lefterbackicon_titlebar_press = 2131231395;
	public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231396;
	public static final int tt_mute = 2131231397;
	public static final int tt_mute_btn_bg = 2131231398;
	public static final int tt_new_pause_video = 2131231399;
	public static final int tt_new_pause_video_press = 2131231400;
	public static final int tt_new_play_video = 2131231401;
	public static final int tt_normalscreen_loading = 2131231402;
	public static final int tt_play_movebar_textpage = 2131231403;
	public static final int tt_refreshing_video_textpage = 2131231404;
	public static final int tt_refreshing_video_textpage_normal = 2131231405;
	public static final int tt_refreshing_video_textpage_pressed = 2131231406;
	public static final int tt_reward_countdown_bg = 2131231407;
	public static final int tt_reward_full_new_bar_bg = 2131231408;
	public static final int tt_reward_full_new_bar_btn_bg = 2131231409;
	public static final int tt_reward_full_video_backup_btn_bg = 2131231410;
	public static final int tt_reward_video_download_btn_bg = 2131231411;
	public static final int tt_seek_progress = 2131231412;
	public static final int tt_seek_thumb = 2131231413;
	public static final int tt_seek_thumb_fullscreen = 2131231414;
	public static final int tt_seek_thumb_fullscreen_press = 2131231415;
	public static final int tt_seek_thumb_fullscreen_selector = 2131231416;
	public static final int tt_seek_thumb_normal = 2131231417;
	public static final int tt_seek_thumb_press = 2131231418;
	public static final int tt_shadow_btn_back = 2131231419;
	public static final int tt_shadow_btn_back_withoutnight = 2131231420;
	public static final int tt_shadow_fullscreen_top = 2131231421;
	public static final int tt_shadow_lefterback_titlebar = 2131231422;
	public static final int tt_shadow_lefterback_titlebar_press = 2131231423;
	public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231424;
	public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231425;
	public static final int tt_shrink_fullscreen = 2131231426;
	public static final int tt_shrink_video = 2131231427;
	public static final int tt_skip_text_bg = 2131231428;
	public static final int tt_splash_mute = 2131231429;
	public static final int tt_splash_unmute = 2131231430;
	public static final int tt_star_empty_bg = 2131231431;
	public static final int tt_star_full_bg = 2131231432;
	public static final int tt_stop_movebar_textpage = 2131231433;
	public static final int tt_titlebar_close_drawable = 2131231434;
	public static final int tt_titlebar_close_for_dark = 2131231435;
	public static final int tt_titlebar_close_press = 2131231436;
	public static final int tt_titlebar_close_press_for_dark = 2131231437;
	public static final int tt_titlebar_close_seletor = 2131231438;
	public static final int tt_titlebar_close_seletor_for_dark = 2131231439;
	public static final int tt_unmute = 2131231440;
	public static final int tt_video_black_desc_gradient = 2131231441;
	public static final int tt_video_close_drawable = 2131231442;
	public static final int tt_video_loading_progress_bar = 2131231443;
	public static final int tt_video_progress_drawable = 2131231444;
	public static final int tt_video_traffic_continue_play_bg = 2131231445;
	public static final int tt_white_lefterbackicon_titlebar = 2131231446;
	public static final int tt_white_lefterbackicon_titlebar_press = 2131231447;
	/**
	 * The umcsdk_ names, 2131231448 to 2131231459, are followed directly by update_word_bg at
	 * 2131231460. Lexical order places 'm' before 'p', so umcsdk_ sorts ahead of update_.
	 */
	public static final int umcsdk_check_image = 2131231448;
	public static final int umcsdk_load_dot_white = 2131231449;
	public static final int umcsdk_login_btn_bg = 2131231450;
	public static final int umcsdk_mobile_logo = 2131231451;
	public static final int umcsdk_return_bg = 2131231452;
	public static final int umcsdk_shanyan_authbackground = 2131231453;
	public static final int umcsdk_shanyan_btn_normal = 2131231454;
	public static final int umcsdk_shanyan_btn_press = 2131231455;
	public static final int umcsdk_shanyan_loading_bg = 2131231456;
	public static final int umcsdk_shanyan_progress_anim = 2131231457;
	public static final int umcsdk_shanyan_progress_bar_states = 2131231458;
	public static final int umcsdk_uncheck_image = 2131231459;
	public static final int update_word_bg = 2131231460;
	public static final int validation_code_bg = 2131231461;
	public static final int web_view_progress = 2131231462;
	/**
	 * Worked number: 2131231463 is 0x7F0802E7, entry index 743. Indices 7 through 743 give 737
	 * names, which matches the 737 fields declared here. All values stay below Integer.MAX_VALUE,
	 * 2147483647, so every ID is a positive int. A comparison such as id > 0 holds for every field
	 * in this class. The 16-bit entry index still has room above 743 for further names of this
	 * type.
	 */
	public static final int white_bg = 2131231463;
}
