package com.dorsano.video.bussiness;

/**
 * Produces a value off the main thread. ProviderTask calls provide() on TaskManager's executor.
 */
public interface Provider<T> {
    /**
     * 异步提供一个结果
     * @return 结果
     */
    T provide();
}
