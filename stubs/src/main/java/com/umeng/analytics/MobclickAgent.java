package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for Umeng Analytics' MobclickAgent (the served 6.0.1 lacks the online parameters the app
 * reads): getConfigParams answers from the preferences Umeng keeps its online parameters in, "" for
 * a key not set there, as Umeng does; there is no Umeng server, so updateOnlineConfig fetches
 * nothing and nothing is set by default. Session and event calls are taken and go nowhere.
 */
public class MobclickAgent {

    private static final String ONLINE_CONFIG_PREFS = "mobclick_agent_online_setting_";

    public static void updateOnlineConfig(Context context) {
    }

    public static String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(ONLINE_CONFIG_PREFS + context.getPackageName(), Context.MODE_PRIVATE)
                .getString(key, "");
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
    }
}
