/*
 * Sends analytics events through MobclickAgent and page visits through StatService. onResume
 * records each resumed activity's simple class name in a shared set, and reportPageNames drains
 * that set into one comma-joined start event. The ranged report forms use EventLogger.rangeOf to
 * turn the value into a bucket label and still count the value itself. buildStateEvent only builds
 * a map, which report(Map) then sends under the user event name.
 */
package com.dorsano.video.util;

import android.app.Activity;
import android.content.Context;

import com.dorsano.video.application.VideoApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Reported events, under the event names of EventType, with module → action as the attribute.
 * Page resume and pause go to Tencent MTA (com.tencent.stat.StatService), which also
 * names the pages seen so far for reportPageNames.
 */
public class EventReporter {

    /**
     * Guarded by synchronizing on itself. The linked set keeps first-resume order and holds each
     * page once until it is cleared.
     */
    private static final Set<String> pageNames = new LinkedHashSet<String>();

    public static void onResume(Activity activity) {
        com.tencent.stat.StatService.onResume(activity);
        synchronized (pageNames) {
            pageNames.add(activity.getClass().getSimpleName());
        }
    }

    public static void onPause(Activity activity) {
        com.tencent.stat.StatService.onPause(activity);
    }

    /**
     * Sends the names of the pages resumed since the last report, as one start event.
     */
    public static void reportPageNames(Context context) {
        StringBuilder names = new StringBuilder();
        // Joining and clearing happen under one lock, so a page resumed meanwhile lands either in
        // this report or in the next.
        synchronized (pageNames) {
            for (String name : pageNames) {
                if (names.length() > 0) {
                    names.append(",");
                }
                names.append(name);
            }
            pageNames.clear();
        }
        // When no pages were resumed since the last report, nothing is sent.
        if (names.length() > 0) {
            report(context, EventType.Start, "PAGE_NAMES", names.toString());
        }
    }

    public static void report(Context context, EventType type, String module, String action) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(module, action);
        MobclickAgent.onEvent(context, type.getEventName(), map);
    }

    public static void logEvent(Context context, EventType type, String module, String action) {
        report(context, type, module, action);
    }

    public static void report(EventType type, String name, int min, int max, int step, int value) {
        Map<String, String> map = new HashMap<String, String>();
        // The attribute is the bucket label, while the event still counts the raw value: min 0,
        // max 60, step 10 and value 25 give "20-29" with a count of 25.
        map.put(name, EventLogger.rangeOf(min, max, step, value));
        MobclickAgent.onEventValue(VideoApplication.getContext(), type.getEventName(), map, value);
    }

    public static void report(EventType type, String name, int min, int max, int step, int value, TimeUnit unit) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(name, EventLogger.rangeOf(min, max, step, value));
        // The unit goes under the "unit" key as its enum name, such as SECONDS.
        map.put("unit", unit.name());
        MobclickAgent.onEventValue(VideoApplication.getContext(), type.getEventName(), map, value);
    }

    public static void report(EventType type, String module, String action, int min, int max, int step, int value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(module, action);
        // The action is both the module's value and the key for its bucket, so if module equals
        // action the second put replaces the first.
        map.put(action, EventLogger.rangeOf(min, max, step, value));
        MobclickAgent.onEventValue(VideoApplication.getContext(), type.getEventName(), map, value);
    }

    /**
     * A user-state event: the state code and whether it ended in success or was cancelled.
     */
    public static Map<String, String> buildStateEvent(Context context, int state, boolean success, boolean cancelled) {
        Map<String, String> event = new HashMap<String, String>();
        // Every value is stored as a string, such as "3" or "true".
        event.put("state", String.valueOf(state));
        event.put("success", String.valueOf(success));
        event.put("cancel", String.valueOf(cancelled));
        return event;
    }

    public static void report(Map<String, String> stateEvent) {
        // Sent with the application context rather than a caller's context.
        MobclickAgent.onEvent(VideoApplication.getContext(), EventType.User.getEventName(), stateEvent);
    }
}
