package com.dorsano.video.bussiness;

/**
 * Receives a Provider's value on the main thread. The value is null if provide() threw.
 */
public interface Callback2<T> {
    /**
     * 异步返回一个结果
     *
     * @param result 结果
     */
    void onResult(T result);
}
