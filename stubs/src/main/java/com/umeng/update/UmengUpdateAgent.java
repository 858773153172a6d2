package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Umeng Update's UmengUpdateAgent (not served by any registry): there is no update
 * server, so a check finds no update and reports it, later on the main thread as Umeng does, to the
 * listener set at that time: status 1 with a response whose hasUpdate is false.
 */
public class UmengUpdateAgent {

    private static UmengUpdateListener updateListener;

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void update(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (updateListener != null) {
                    updateListener.onUpdateReturned(1, new UpdateResponse());
                }
            }
        });
    }
}
