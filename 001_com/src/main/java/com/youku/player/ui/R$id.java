package com.youku.player.ui;

/**
 * View IDs for findViewById. Because every R class uses plain ints, passing a layout or string ID
 * here still compiles. It then fails only at runtime, with findViewById returning null. One ID can
 * appear in several layouts. findViewById returns the first match in the subtree it searches, so
 * call it on the right parent.
 */
public final class R$id {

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
