package com.dorsano.video.bussiness.network.http.request;

import android.support.v4.app.Fragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives one request's result. The reply is parsed into T, the type argument the subclass
 * gives. On each result onFinish runs first, then onSuccess (and onEmpty for a page without
 * rows) or onError. onSuccess passes to onResponse, onError to onFailure and onFailure to
 * onFailed, so a subclass overrides whichever name it uses.
 * Error codes: -9996 no network, -9999 any other failure, or the code the server put in the
 * reply.
 */
public abstract class ResponseCallback<T> {

    Fragment fragment;
    /**
     * With a bound fragment, results that arrive after it has left its activity are dropped.
     */
    boolean bindLifecycle;
    boolean showLoading;
    boolean firstPage = true;
    boolean cacheable = true;
    boolean useCache;
    boolean handleError;
    boolean mainThread = true;
    boolean loadMore;

    public ResponseCallback() {
    }

    public ResponseCallback(Fragment fragment) {
        this.fragment = fragment;
        this.bindLifecycle = true;
    }

    public void onSuccess(T result, boolean fromCache) {
        onResponse(result, fromCache);
    }

    public void onResponse(T result, boolean fromCache) {
    }

    public void onError(int code) {
        onFailure(code);
    }

    public void onFailure(int code) {
        onFailed(code);
    }

    public void onFailed(int code) {
    }

    public void onEmpty() {
    }

    public void onFinish() {
    }

    public ResponseCallback<T> showLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public ResponseCallback<T> setShowLoading(boolean showLoading) {
        return showLoading(showLoading);
    }

    public ResponseCallback<T> bindLifecycle(boolean bindLifecycle) {
        this.bindLifecycle = bindLifecycle;
        return this;
    }

    /**
     * onEmpty is called only for a first page.
     */
    public ResponseCallback<T> setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
        return this;
    }

    public ResponseCallback<T> setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
        return this;
    }

    /**
     * Asks the request to answer from its cache first.
     */
    public ResponseCallback<T> setUseCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    public ResponseCallback<T> setHandleError(boolean handleError) {
        this.handleError = handleError;
        return this;
    }

    public ResponseCallback<T> setMainThread(boolean mainThread) {
        this.mainThread = mainThread;
        return this;
    }

    public ResponseCallback<T> setCallbackOnMainThread(boolean mainThread) {
        return setMainThread(mainThread);
    }

    public ResponseCallback<T> setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        return this;
    }

    /**
     * False once a bound fragment is no longer attached.
     */
    boolean isAlive() {
        if (bindLifecycle && fragment != null) {
            return fragment.getActivity() != null && fragment.isAdded();
        }
        return true;
    }

    /**
     * The type argument given to ResponseCallback by the callback's class or its nearest
     * superclass; Object when there is none.
     */
    Type getResponseType() {
        Class<?> clazz = getClass();
        while (clazz.getSuperclass() != ResponseCallback.class) {
            clazz = clazz.getSuperclass();
        }
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class || arg instanceof ParameterizedType) {
                return arg;
            }
        }
        return Object.class;
    }
}
