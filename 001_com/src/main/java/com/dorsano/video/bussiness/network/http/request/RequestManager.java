package com.dorsano.video.bussiness.network.http.request;

import android.os.Handler;
import android.os.Looper;

import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.util.CryptoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs requests on a small pool, keeps the ones not yet answered so they can be cancelled by key
 * or tag, and keeps the reply cache in the app's cache directory.
 */
public class RequestManager {

    private static final List<Request> requests = new ArrayList<>();

    private static final ThreadPoolExecutor executor;

    static {
        executor = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
    }

    static void submit(Request request) {
        synchronized (requests) {
            requests.add(request);
        }
        executor.execute(request);
    }

    static void finished(Request request) {
        synchronized (requests) {
            requests.remove(request);
        }
    }

    /**
     * Cancels every pending request whose request key, tag or cache key equals key. Their
     * callbacks are not called.
     */
    public static void cancel(String key) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                Request request = requests.get(i);
                if (request.matches(key)) {
                    request.cancel();
                    requests.remove(i);
                }
            }
        }
    }

    public static void cancelRequests(String tag) {
        cancel(tag);
    }

    static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static File getCacheFile(String entryKey) {
        File dir = new File(VideoApplication.getContext().getCacheDir(), "request_cache");
        return new File(dir, CryptoUtils.md5(entryKey));
    }

    /**
     * The saved reply, or null when there is none or it has expired. The file holds the expiry
     * time in milliseconds on its first line and the reply after it.
     */
    static synchronized String readCache(String entryKey) {
        File file = getCacheFile(entryKey);
        if (!file.exists()) {
            return null;
        }
        try {
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int offset = 0;
                int count;
                while (offset < data.length && (count = in.read(data, offset, data.length - offset)) != -1) {
                    offset += count;
                }
            } finally {
                in.close();
            }
            String content = new String(data, "UTF-8");
            int newline = content.indexOf('\n');
            if (newline < 0) {
                return null;
            }
            long expiry = Long.parseLong(content.substring(0, newline));
            if (System.currentTimeMillis() > expiry) {
                return null;
            }
            return content.substring(newline + 1);
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    static synchronized void writeCache(String entryKey, String body, int seconds) {
        File file = getCacheFile(entryKey);
        file.getParentFile().mkdirs();
        long expiry = System.currentTimeMillis() + seconds * 1000L;
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write((expiry + "\n" + body).getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // the reply is still delivered, only not saved
        }
    }
}
