package com.dorsano.video.bussiness;

/**
 * Receives a Provider's result (Object) on the main thread.
 */
public interface ResultCallback extends Callback2<Object> {
}
