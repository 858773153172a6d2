/*
 * Runs work on a shared cached thread pool, which reuses idle threads and adds new ones as needed,
 * and posts work to the main thread through one Handler.
 */
package com.dorsano.video.dexloader.bussiness.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void executeTask(Runnable task) {
        sExecutor.execute(task);
    }

    public static void runTaskOnUiThread(Runnable task) {
        sMainHandler.post(task);
    }
}
