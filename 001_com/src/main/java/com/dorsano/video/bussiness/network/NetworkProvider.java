/*
 * Answers connectivity questions from the system's active network with no caching, so two calls
 * can disagree if the network changes between them. The singleton holds no state; both queries are
 * static and need VideoApplication's context, which is set in its onCreate.
 */
package com.dorsano.video.bussiness.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorsano.video.application.VideoApplication;

/**
 * 网络状态
 */
public class NetworkProvider {
    private static NetworkProvider instance = new NetworkProvider();

    private NetworkProvider() {
    }

    public static NetworkProvider getInstance() {
        return instance;
    }

    /**
     * Read from the system on every call.
     */
    public static NetworkType getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) VideoApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.UNAVAILABLE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        }
        // Any connected type other than Wi-Fi, such as mobile data or Ethernet, reports MOBILE.
        return NetworkType.MOBILE;
    }

    public static boolean isNetworkAvailable() {
        return getNetworkType() != NetworkType.UNAVAILABLE;
    }
}
