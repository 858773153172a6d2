package com.dorsano.video.bussiness.storage;

import android.content.Context;

import com.dorsano.video.application.VideoApplication;

import java.io.File;

/**
 * The app's directories, under the app's own directory on external storage, or under its internal
 * files directory when there is no external storage. Each one is created when asked for.
 */
public class StorageDirs {

    public static File getBaseDir() {
        Context context = VideoApplication.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    private static File getDir(String name) {
        File dir = new File(getBaseDir(), name);
        dir.mkdirs();
        return dir;
    }

    public static File getCacheDir() {
        return getDir("cache");
    }

    public static File getFilesDir() {
        return getDir("files");
    }

    public static File getSearchHistoryDir() {
        return getDir("searchHistory");
    }

    public static File getCollectDir() {
        return getDir("collect");
    }

    public static File getHistoryDir() {
        return getDir("history");
    }

    public static File getJPushMsgDir() {
        return getDir("jpushMsg");
    }
}
