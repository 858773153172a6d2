package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JPush's JPushInterface (not served by any registry): keeps the alias and reports it
 * to the callback with code 0 (success), and keeps the notification builders by id. There is no
 * push server: {@link #deliverNotification} stands for one, broadcasting a notification to the
 * app's receiver as JPush does (action NOTIFICATION_RECEIVED, the app's package as category, the
 * message in the EXTRA_* extras), and {@link #openNotification} for the user tapping it
 * (NOTIFICATION_OPENED with the same extras). Init, debug mode and the activity resume/pause
 * reports do nothing.
 */
public class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String alias;
    private static final SparseArray<BasicPushNotificationBuilder> builders = new SparseArray<>();
    private static final Map<String, Intent> notifications = new HashMap<>();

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

    /** The alias last set, or null. */
    public static String getAlias() {
        return alias;
    }

    /**
     * The push server's part: a notification reaches the device. extras is the message's JSON of
     * custom fields (or null).
     */
    public static void deliverNotification(Context context, String msgId, String title, String alert, String extras) {
        Intent intent = new Intent(ACTION_NOTIFICATION_RECEIVED);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MSG_ID, msgId);
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extras);
        notifications.put(msgId, intent);
        context.sendBroadcast(intent);
    }

    /** The user taps a delivered notification. */
    public static void openNotification(Context context, String msgId) {
        context.sendBroadcast(new Intent(notifications.get(msgId)).setAction(ACTION_NOTIFICATION_OPENED));
    }
}
