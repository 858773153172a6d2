/*
 * Receives the outcome of a play-URL lookup: a URL string, or the exception.
 */
package com.dorsano.video.dexloader;

public abstract class PlayUrlCallback {
    public abstract void onSuccess(String url);
    public abstract void onFailed(Exception e);
}
