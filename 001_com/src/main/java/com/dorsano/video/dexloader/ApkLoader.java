package com.dorsano.video.dexloader;

import android.content.Context;

import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.dexloader.bussiness.parser.PlayUrlParserFactory;

import java.io.File;

/**
 * Host of the play-URL parsers. The parsers come with the app's own code, so loading them means
 * finding their factory there; the file reported is the app's code file that holds them.
 */
public class ApkLoader {
    private static final String FACTORY_CLASS = "com.dorsano.video.dexloader.bussiness.parser.PlayUrlParserFactory";

    private static ApkLoader instance = new ApkLoader();

    private ILoaderApkCallback loaderApkCallback;

    private ApkLoader() {
    }

    public static ApkLoader getInstance() {
        return instance;
    }

    /**
     * Set to null when the screen that asked goes away, so its callback is not kept.
     */
    public void setILoaderApkCallback(ILoaderApkCallback callback) {
        this.loaderApkCallback = callback;
    }

    /**
     * Looks up the parsers' factory and reports the outcome to the callback, at once.
     */
    public void loadApk(ILoaderApkCallback callback) {
        setILoaderApkCallback(callback);
        Context context = VideoApplication.getContext();
        try {
            Class.forName(FACTORY_CLASS, true, context.getClassLoader());
            if (loaderApkCallback != null) {
                loaderApkCallback.onSuccess(new File(context.getPackageCodePath()));
            }
        } catch (ClassNotFoundException e) {
            if (loaderApkCallback != null) {
                loaderApkCallback.onError(e);
            }
        }
    }

    /**
     * Parses the video's play URL with the parser for its source type; the result goes to
     * callback on the main thread.
     */
    public void invokeParserMethod(VideoInfo videoInfo, PlayUrlCallback callback) {
        PlayUrlParserFactory factory = new PlayUrlParserFactory(videoInfo.getVideoid(), callback);
        factory.setContext(VideoApplication.getContext());
        factory.parserPlayUrl(videoInfo.getSourcetype());
    }
}
