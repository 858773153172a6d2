package com.youku.player.ui;

/**
 * String resource IDs. Resolve them with Context.getString or Resources.getString, which return
 * the text for the current locale. Text can also be set directly from an ID through
 * TextView.setText(int). These ints are compile-time constants, so classes compiled against them
 * hold the values themselves. After any resource change, recompile those classes together with
 * this one.
 */
public final class R$string {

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
