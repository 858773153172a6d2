package com.youku.player.ui;

/**
 * Layout IDs for LayoutInflater.inflate or setContentView. Inflating with the wrong ID succeeds as
 * long as that layout exists. The mistake then shows up later, as null results from findViewById.
 */
public final class R$layout {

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
