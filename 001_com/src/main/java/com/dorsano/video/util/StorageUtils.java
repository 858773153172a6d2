/*
 * Treats external storage as writable only when it is mounted and the app holds the
 * write-external-storage permission.
 */
package com.dorsano.video.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.dorsano.video.application.VideoApplication;

public class StorageUtils {
    public static boolean isExternalStorageWritable() {
        String state = "";
        try {
            // If this throws, state keeps its initial value, which is not MEDIA_MOUNTED, so the
            // method returns false.
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
        }
        if (Environment.MEDIA_MOUNTED.equals(state) && hasWritePermission(VideoApplication.getContext())) {
            return true;
        }
        return false;
    }

    private static boolean hasWritePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
