package com.dorsano.video.application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.dorsano.video.bussiness.channel.ChannelManager;
import com.dorsano.video.bussiness.event2.DownloadInfoEvent;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.FinishEvent;
import com.dorsano.video.bussiness.event2.NetworkEvent;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.push.JPushMsgManager;
import com.dorsano.video.ui.helper.SearchHistory;
import com.dorsano.video.util.PackageUtils;
import com.dorsano.video.util.PushManager;
import com.orhanobut.hawk.Hawk;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;
import com.youku.service.download.OnDownloadChangeListener;

import java.util.LinkedList;

/**
 * 应用入口. Holds the application context and the main-thread handler, and does the start-up
 * work: preferences, channels, Hawk, push, saved push messages, the network-change broadcast and
 * the download service's listener.
 */
public class VideoApplication extends Application {

    private static VideoApplication instance;
    private static Context context;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();

        SharedPrefs.getInstance().init(this);
        Hawk.init(this).build();
        ChannelManager.getInstance().init();
        PushManager.initPush(this);
        JPushMsgManager.getInstance().load();
        // the "my games" StartActivity posts and SplashActivity diffs: the apps the user installed
        SearchHistory.getInstance().replaceAll(new LinkedList<>(PackageUtils.getUserPackageNames(this)));

        registerReceiver(new NetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        DownloadManager.getInstance().setOnDownloadChangeListener(new DownloadListener());
    }

    public static Context getContext() {
        return context;
    }

    public static VideoApplication getInstance() {
        return instance;
    }

    /**
     * Runs at once when called on the main thread, otherwise posts.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void postToMainThreadDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeFromMainThread(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * Every connectivity change goes on the bus; receivers read the current type from the event.
     */
    static class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            EventBus.postEvent(new NetworkEvent());
        }
    }

    /**
     * The download service's changes go on the bus: a paused or started download as
     * DownloadInfoEvent, a fetched one as FinishEvent.
     */
    static class DownloadListener implements OnDownloadChangeListener {
        @Override
        public void onChanged(DownloadInfo info) {
            EventBus.postEvent(new DownloadInfoEvent(info));
        }

        @Override
        public void onFinish(DownloadInfo info) {
            EventBus.postEvent(new FinishEvent());
        }
    }
}
