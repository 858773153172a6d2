package com.dorsano.video.util;

import android.app.Activity;
import android.content.Context;

import com.dorsano.video.application.VideoApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 友盟统计. Sessions, events, online parameters and the update check. An event goes under its
 * category's id with one attribute, name → value; the counted forms put the value's range
 * (from min to max in steps) as the attribute and count the value itself.
 */
public class EventLogger {

    /**
     * Starts the update check; its result goes to the update listener set at that time.
     */
    public static void init(Context context) {
        UmengUpdateAgent.update(context);
    }

    public static void checkForUpdate(Activity activity) {
        UmengUpdateAgent.update(activity);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * The online parameter as Umeng gives it, also for a key that is not set.
     */
    public static String getConfig(String key) {
        return MobclickAgent.getConfigParams(VideoApplication.getContext(), key);
    }

    public static String getChannel() {
        return ChannelUtil.getChannel(VideoApplication.getContext());
    }

    public static void logEvent(EventCategory category, String name, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(name, value);
        MobclickAgent.onEvent(VideoApplication.getContext(), category.getValue(), map);
    }

    public static void logEvent(EventCategory category, String name, int min, int max, int step, int value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(name, rangeOf(min, max, step, value));
        MobclickAgent.onEventValue(VideoApplication.getContext(), category.getValue(), map, value);
    }

    public static void logEvent(EventCategory category, String name, int min, int max, int step, int value, TimeUnit unit) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(name, rangeOf(min, max, step, value));
        map.put("unit", unit.name());
        MobclickAgent.onEventValue(VideoApplication.getContext(), category.getValue(), map, value);
    }

    public static void logEvent(EventCategory category, String module, String action, int min, int max, int step, int value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(module, action);
        map.put(action, rangeOf(min, max, step, value));
        MobclickAgent.onEventValue(VideoApplication.getContext(), category.getValue(), map, value);
    }

    public static void log(EventCategory category, String name, int min, int max, int step, int value) {
        logEvent(category, name, min, max, step, value);
    }

    public static void log(EventCategory category, String module, String action, int min, int max, int step, int value) {
        logEvent(category, module, action, min, max, step, value);
    }

    /**
     * The range the value falls in: "<min", ">=max", or "from-to" for the step it is in. With
     * min 1, max 21 and step 5, the value 7 gives "6-10".
     */
    static String rangeOf(int min, int max, int step, int value) {
        if (value < min) {
            return "<" + min;
        }
        if (value >= max) {
            return ">=" + max;
        }
        int from = min + (value - min) / step * step;
        int to = Math.min(from + step, max) - 1;
        return from + "-" + to;
    }
}
