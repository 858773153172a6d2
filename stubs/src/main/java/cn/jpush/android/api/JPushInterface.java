package cn.jpush.android.api;

import android.content.Context;
import android.util.SparseArray;

/**
 * Stand-in for JPush's JPushInterface (not served by any registry): keeps the alias and reports it
 * to the callback with code 0 (success), and keeps the notification builders by id. There is no
 * push server, so no message arrives; init, debug mode and the activity resume/pause reports do
 * nothing.
 */
public class JPushInterface {

    private static String alias;
    private static final SparseArray<BasicPushNotificationBuilder> builders = new SparseArray<>();

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        callback.gotResult(0, alias, null);
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
