package com.youku.player.ui;

public final class R {
    public static final class anim {
	public static final int yp_mobile_loading = 2131034139;
    }
    public static final class attr {
    /**
     * Identifiers are used exactly as spelled in layout XML.
     */
    public static final int drawableHight = 2130772066;

    public static final int drawableWidth = 2130772065;

    public static final int emptyView = 2130772110;

    public static final int errorView = 2130772111;

    public static final int loadingView = 2130772109;

    public static final int networkErrorView = 2130772112;

    public static final int playerloadingSize = 2130772114;

    public static final int viewState = 2130772113;
    }
    public static final class color {
    /**
     * A value must match the compiled resource table; editing it by hand breaks every lookup.
     */
    public static final int app_background = 2131558407;
    public static final int black = 2131558413;
    public static final int orange = 2131558498;
    public static final int player_controller_background = 2131558499;
    public static final int player_controller_background_half_alpha = 2131558500;
    public static final int player_gray = 2131558501;
    public static final int text_color_black = 2131558531;
    public static final int text_color_blue = 2131558532;
    public static final int text_color_blue_1 = 2131558533;
    public static final int text_color_gray_1 = 2131558534;
    public static final int text_color_gray_2 = 2131558535;
    public static final int text_color_gray_3 = 2131558536;
    public static final int text_color_gray_5 = 2131558537;
    public static final int text_color_gray_7 = 2131558538;
    public static final int text_color_gray_9 = 2131558539;
    public static final int text_color_red_1 = 2131558540;
    public static final int text_color_white = 2131558541;

    public static final int text_color_white_d = 2131558542;

    public static final int translucent_background = 2131558547;
    public static final int transparent = 2131558548;
    public static final int tudou_dialog_button = 2131558549;
    public static final int tudou_dialog_line = 2131558550;
    public static final int tudou_dialog_sub_title = 2131558551;
    public static final int tudou_dialog_title = 2131558552;
    public static final int vivid_backgroud = 2131558563;
    public static final int white = 2131558564;
    public static final int yp_ad_background_color_youku = 2131558565;
    public static final int yp_youku_dialog_cancel_normal = 2131558566;
    public static final int yp_youku_dialog_cancel_pressed = 2131558567;
    public static final int yp_youku_dialog_ok_normal = 2131558568;
    public static final int yp_youku_dialog_ok_pressed = 2131558569;
    }
    public static final class drawable {
    public static final int back = 2130837565;
    public static final int bg_play = 2130837567;
    public static final int detail_play_btn_full_screen = 2130837588;
    public static final int kyx_loading1 = 2130837641;

    public static final int kyx_video_loading = 2130837642;
    /**
     * The four frame IDs happen to be consecutive. Don't compute a frame by adding an offset to
     * loading_frame1, because the numbering can change whenever resources are rebuilt. Name each
     * frame explicitly.
     */
    public static final int loading_frame1 = 2130837670;
    public static final int loading_frame2 = 2130837671;
    public static final int loading_frame3 = 2130837672;
    public static final int loading_frame4 = 2130837673;
    public static final int play_btn_pause_big = 2130837703;
    public static final int play_btn_pause_big_detail = 2130837704;
    public static final int play_btn_pause_big_detail_down = 2130837705;

    public static final int play_btn_play_big = 2130837706;
    public static final int play_btn_play_big_detail = 2130837707;
    public static final int play_btn_play_big_detail_down = 2130837708;
    public static final int play_btn_shrink = 2130837709;
    public static final int play_over_next_episode = 2130837712;
    public static final int play_over_replay = 2130837713;

    public static final int player_canvas = 2130837715;

    /**
     * Each gofull and gosmall variant is a separate resource, and choosing one never falls back to
     * another.
     */
    public static final int plugin_ad_gofull = 2130837716;
    public static final int plugin_ad_gofull_tudou = 2130837717;
    public static final int plugin_ad_gofull_youku = 2130837718;
    public static final int plugin_ad_gosmall = 2130837719;
    public static final int plugin_ad_gosmall_tudou = 2130837720;
    public static final int plugin_ad_gosmall_youku = 2130837721;
    public static final int plugin_ad_more_youku = 2130837722;
    public static final int progress_thumb_selector = 2130837724;
    public static final int tab_indicator_normal = 2130837867;
    public static final int tab_indicator_pressed_color = 2130837868;
    public static final int yp_progress_holo_light = 2130837861;
    public static final int yp_progressbarstyle = 2130837862;
    public static final int yp_progressthumbstyle = 2130837863;
    public static final int yp_vivid_selector = 2130837865;

    public static final int ic_launcher = 2130837621;

    public static final int tudou_details_big_play_icon = 2130837777;
    public static final int video_horizontal_pause_btn = 2130837838;
    public static final int video_horizontal_play_btn = 2130837839;
    public static final int video_horizontal_progress_thumb = 2130837840;
    public static final int videoplayer_shadow_bottom = 2130837850;
    public static final int videoplayer_shadow_top = 2130837851;
    public static final int volumn_bg = 2130837853;
    public static final int volumn_front = 2130837854;
    public static final int volumn_primary = 2130837855;
    public static final int yp_detail_icon_schedule_ball = 2130837860;
    public static final int yp_tudou_encrypt_input_box = 2130837864;
    public static final int bg_tudou_encrypt_dialog = 2130837573;
    public static final int scrubber_primary_holo = 2130837738;
    public static final int scrubber_progress_horizontal_holo_dark = 2130837739;
    public static final int scrubber_secondary_holo = 2130837740;
    public static final int scrubber_track_holo_dark = 2130837741;
    public static final int video_vertical_progress_thumb = 2130837849;
    }
    public static final class id {
    public static final int RelativeLayout01 = 2131624454;

    public static final int ad_more = 2131624597;
    public static final int ad_page_holder = 2131624589;
    public static final int bufferLoading = 2131624099;
    public static final int bufferLoadingTxt = 2131624100;
    /**
     * This is the package's own id, distinct from android.R.id.content. A view tagged with one is
     * not found by looking up the other.
     */
    public static final int content = 2131624009;
    public static final int current_time = 2131624569;
    public static final int current_time_line = 2131624570;
    public static final int detail_play_load_name = 2131624582;
    public static final int empty = 2131624010;
    public static final int error = 2131624011;
    public static final int fl_interact = 2131624614;
    public static final int full_holder_inner = 2131624602;
    public static final int go_retry = 2131624588;
    public static final int gofulllayout = 2131624599;
    public static final int gofullscreen = 2131624600;
    public static final int ib_detail_play_control = 2131624567;
    public static final int ib_detail_play_control_ad_play = 2131624595;
    public static final int ib_detail_play_full = 2131624568;
    public static final int ib_user_play = 2131624616;
    public static final int interactive_ad_container = 2131624601;
    public static final int interactive_ad_gofull_layout = 2131624596;
    public static final int interactive_ad_gofull_src = 2131624598;
    public static final int layout_title = 2131624617;
    public static final int llAllDefinition = 2131624434;
    public static final int llAllDefinitionAnima = 2131624621;
    public static final int ll_detail_container = 2131624613;
    public static final int ll_detail_end = 2131624576;
    public static final int ll_next_play = 2131624578;
    public static final int ll_replay = 2131624577;
    public static final int ll_vivid = 2131624572;
    public static final int load_seekbar_container = 2131624618;
    public static final int loading = 2131624012;
    public static final int loading_info_seekbar = 2131624575;
    public static final int loading_seekbar = 2131624581;
    public static final int loading_tips = 2131624580;
    public static final int mediacontroller_bottom = 2131624422;
    public static final int my_ad_blank = 2131624592;

    public static final int my_ad_count = 2131624594;
    public static final int my_ad_count_wrap = 2131624593;
    public static final int my_ad_skip = 2131624591;
    public static final int networkError = 2131624013;
    public static final int noitfy_icon = 2131624451;
    public static final int notify_linearLayout1 = 2131624449;
    public static final int notify_linearLayout2 = 2131624450;
    public static final int notify_linearLayout3 = 2131624452;
    public static final int notify_processbar = 2131624457;
    public static final int notify_speed = 2131624456;
    public static final int notify_state = 2131624455;
    public static final int notify_text = 2131624453;
    public static final int player_back = 2131624585;
    public static final int player_holder_all = 2131624612;
    public static final int player_view_all = 2131624611;
    public static final int play_controller_header = 2131624590;
    public static final int rl_restart = 2131624587;
    public static final int rl_seek = 2131624566;
    public static final int sb_detail_play_progress = 2131624573;
    public static final int seek_loading_bg = 2131624579;
    public static final int space_bottom = 2131624608;
    public static final int space_left = 2131624603;
    public static final int space_middle = 2131624604;
    public static final int space_right = 2131624605;
    public static final int space_top = 2131624606;
    public static final int surface_black = 2131624610;
    public static final int surface_view_debug = 2131624609;
    /**
     * surface_view, surface_view_debug and surface_black are three different IDs. A lookup finds
     * only the view carrying that exact ID.
     */
    public static final int surface_view = 2131624607;

    public static final int total_time = 2131624571;
    public static final int tudou_dialog_cancel = 2131624626;
    public static final int tudou_dialog_confirm = 2131624627;
    public static final int tudou_dialog_sub_title = 2131624623;
    public static final int tudou_dialog_title = 2131624622;
    public static final int tudou_vertical_line = 2131624625;
    public static final int tv_detail_play_title = 2131624586;
    public static final int view_restart = 2131624619;
    public static final int vividCrtlTv = 2131624574;
    public static final int ypTitleTop = 2131624584;
    public static final int layout_play_control = 2131624615;
    public static final int layout_pop_top = 2131624583;
    public static final int newLoading_play = 2131624620;

    public static final int password_edit = 2131624624;
    }
    public static final class layout {
    public static final int notify = 2130968733;
    public static final int yp_detail_bottom_play_control = 2130968780;
    public static final int yp_detail_loading_info_page = 2130968781;
    public static final int yp_detail_play_end_page = 2130968782;
    public static final int yp_detail_play_loading = 2130968783;
    public static final int yp_detail_play_title = 2130968784;
    public static final int yp_detail_retry = 2130968785;
    public static final int yp_player_ad_youku = 2130968786;
    public static final int yp_player_container = 2130968787;
    public static final int yp_player_view = 2130968788;
    public static final int yp_plugin_detail_play_interact = 2130968790;
    /**
     * This is a different layout from yp_plugin_detail_play_interact above, despite the similar
     * name.
     */
    public static final int yp_playerview_plugin_detail_play_interact = 2130968789;
    public static final int yp_tudou_encrypt_dialog = 2130968791;
    public static final int yp_youku_dialog_password_interact = 2130968792;
    }
    public static final class raw {
	public static final int aes = 2131099648;
	public static final int mediaplayer_configuration = 2131099649;
    }
    public static final class string {
    /**
     * Names are case-sensitive, so this capitalised entry is a separate resource from the
     * lower-case player_error_ family below.
     */
    public static final int Player_error_f100 = 2131230807;
    public static final int Player_error_timeout = 2131230808;
    public static final int alert_dialog_cancel = 2131230830;
    public static final int alert_dialog_ok = 2131230831;
    public static final int app_name = 2131230834;
    public static final int cancel = 2131230845;
    public static final int choice_download_mode = 2131230854;
    public static final int complete = 2131230863;
    public static final int confirm = 2131230864;
    public static final int delete_my_tag_message = 2131230867;
    public static final int delete_my_tag_title = 2131230868;
    public static final int detail_cartoon = 2131230870;
    public static final int detail_education = 2131230871;
    public static final int detail_entertainment = 2131230872;

    public static final int detail_memory = 2131230873;
    public static final int detail_movie = 2131230874;
    public static final int detail_music = 2131230875;
    public static final int detail_special = 2131230876;
    public static final int detail_tv = 2131230877;
    public static final int detail_ugc = 2131230878;
    public static final int detail_variety = 2131230879;
    public static final int download = 2131230888;
    public static final int download_add_failed = 2131230889;
    public static final int download_add_more = 2131230890;

    public static final int download_add_success = 2131230891;
    public static final int download_cannot_ues_3g = 2131230892;
    public static final int download_exist_finished = 2131230893;
    public static final int download_exist_not_finished = 2131230894;
    public static final int download_many_fail = 2131230895;
    public static final int download_many_fail_no_space = 2131230896;
    public static final int download_many_fail_timeout = 2131230897;
    public static final int download_many_fail_unknown_error = 2131230898;
    public static final int download_no_network = 2131230899;
    public static final int download_no_sdcard = 2131230900;
    public static final int download_no_space = 2131230901;
    public static final int download_timeout = 2131230902;
    public static final int download_unknown_error = 2131230903;

    public static final int download_write_fail = 2131230904;
    public static final int edite = 2131230907;
    public static final int high_pic = 2131230977;
    public static final int no_copyright = 2131231048;
    public static final int pause = 2131231060;
    public static final int play_next = 2131231064;
    /**
     * Messages that take format arguments need getString with matching arguments. Otherwise the
     * placeholders appear in the UI as written.
     */
    public static final int player_error_dialog_password_required = 2131231068;
    public static final int player_error_f101 = 2131231069;
    public static final int player_error_f102 = 2131231070;
    public static final int player_error_f105 = 2131231071;
    public static final int player_error_f105_see_others = 2131231072;
    public static final int player_error_f106 = 2131231073;
    public static final int player_error_f107 = 2131231074;

    public static final int player_error_native = 2131231075;
    public static final int player_error_no_network = 2131231076;
    public static final int player_error_no_pay = 2131231077;
    public static final int player_error_url_is_nul = 2131231078;
    /**
     * This variant is a separate string, and getString never falls back from one to the other.
     */
    public static final int player_error_url_is_nul_tudou = 2131231079;
    public static final int player_tip_loading = 2131231080;
    public static final int player_tips_no_network = 2131231081;
    public static final int player_tips_not_responding = 2131231082;

    public static final int player_tips_use_3g = 2131231083;
    public static final int player_webview_mail_app_not_found = 2131231084;
    public static final int player_webview_refresh = 2131231085;
    public static final int player_webview_tip = 2131231086;
    public static final int player_webview_wrong_address = 2131231087;
    /**
     * Each playersdk_ad_ entry is resolved on its own. Keep the text of paired entries, such as
     * the ok and cancel hints, consistent across every locale.
     */
    public static final int playersdk_ad_descrip_play_youku = 2131231088;
    public static final int playersdk_ad_descrip_second = 2131231089;
    public static final int playersdk_ad_descrip_youku = 2131231090;
    public static final int playersdk_ad_hint_tologin_cancel = 2131231091;

    public static final int playersdk_ad_hint_tologin_des = 2131231092;
    public static final int playersdk_ad_hint_tologin_ok = 2131231093;
    public static final int playersdk_ad_skip = 2131231094;
    public static final int replay = 2131231148;
    public static final int skip = 2131231181;

    public static final int standard_pic = 2131231184;
    public static final int super_pic = 2131231213;
    public static final int tips_no_cache = 2131231217;
    public static final int tips_no_network = 2131231218;
    public static final int tips_not_responding = 2131231219;
    /**
     * The dialog strings share names with the tudou_dialog_title and tudou_dialog_sub_title view
     * IDs and colour entries. They are still distinct ints in separate R classes and are not
     * interchangeable.
     */
    public static final int tudou_dialog_sub_title = 2131231224;
    public static final int tudou_dialog_title = 2131231225;
    public static final int wait = 2131231264;
    }
}
