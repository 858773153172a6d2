package com.dorsano.video.dexloader;

import java.io.File;

/**
 * The outcome of ApkLoader.loadApk: the file that holds the parsers, or why they are not there.
 */
public interface ILoaderApkCallback {

    void onSuccess(File file);

    void onError(Exception error);
}
