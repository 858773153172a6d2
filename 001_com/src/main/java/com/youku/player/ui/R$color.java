package com.youku.player.ui;

/**
 * Every field is a resource ID, not an ARGB colour. Passing one straight to setBackgroundColor or
 * setTextColor paints the ID's bit pattern as a colour. Resolve it first with Resources.getColor
 * or ContextCompat.getColor, so the value defined for the current configuration is used.
 */
public final class R$color {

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
