package com.youku.player.ui;

/**
 * Fields are drawable resource IDs, not images. Load them with Resources.getDrawable or
 * setImageResource. Lookups go by value, so the declaration order here carries no meaning. Several
 * entries sit out of ascending order, which is harmless.
 */
public final class R$drawable {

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
