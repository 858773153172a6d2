/*
 * Configures the JPush SDK. initPush turns off debug mode, initializes the SDK, then registers a
 * basic notification builder under the shared builder id. setAlias forwards a non-null alias using
 * the application context, along with a callback that ignores the result.
 */
package com.dorsano.video.util;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.dorsano.video.application.VideoApplication;

public class PushManager{

    /**
     * The id under which setNotificationBuilder registers the builder.
     */
    public static int notificationBuilderId = 1;

    public static void initPush(Context context){
        setDebugMode(false);
        JPushInterface.init(context);
        setNotificationBuilder(context);
    }

    public static void setAlias(String alias){
        if(alias != null){
            JPushInterface.setAlias(VideoApplication.getContext(), alias, new AliasCallback());
        }
    }

    public static void setNotificationBuilder(Context context){
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        // Assigning only DEFAULT_LIGHTS means notifications from this builder use the default
        // light but no default sound or vibration.
        builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        JPushInterface.setPushNotificationBuilder(notificationBuilderId,builder);
    }

    public static void setDebugMode(boolean debug){
        JPushInterface.setDebugMode(debug);
    }
}
