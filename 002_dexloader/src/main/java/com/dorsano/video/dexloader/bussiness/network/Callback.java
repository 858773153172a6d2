/*
 * Receives the raw body of an HTTP reply as text, or the exception that ended the request.
 */
package com.dorsano.video.dexloader.bussiness.network;

public abstract class Callback {
    public abstract void onResponse(String response);
    public abstract void onError(Exception e);
}
