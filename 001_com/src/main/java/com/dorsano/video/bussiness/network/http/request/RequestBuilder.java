/*
 * Mutable collector whose values the Request constructor copies. build can be called more than
 * once, and each Request gets its own copy of the parameters. The defaults are GET, no cache time,
 * no cache read, saving on and no retries. Many methods are aliases that forward to one setter, so
 * a change to that setter reaches all of its aliases.
 */
package com.dorsano.video.bussiness.network.http.request;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects one request: URL, parameters, method, keys and cache rules. build() gives the Request
 * that is sent. Several setters share one meaning under the names callers use.
 */
public class RequestBuilder {

    /**
     * Values for setMethod(int); Request posts a form body only for POST and sends anything else
     * as a signed GET.
     */
    public static final int GET = 0;
    public static final int POST = 1;

    String url;
    int method = GET;
    /**
     * Maps names to string values; a repeated name keeps the last value.
     */
    HashMap<String, String> params = new HashMap<>();
    String tag;
    String requestKey;
    String cacheKey;
    /**
     * Seconds a saved reply stays valid; 0 means the reply is not saved.
     */
    int cacheTime;
    /**
     * Answer from a valid saved reply and skip the network.
     */
    boolean readCache;
    /**
     * Skips any cache read, even one the callback asks for through useCache.
     */
    boolean forceRefresh;
    /**
     * On by default, but a reply is saved only when cacheTime is above 0 and the callback is
     * cacheable.
     */
    boolean saveCache = true;
    /**
     * After answering from the cache, fetch from the network as well and answer again.
     */
    boolean refreshCache;
    /**
     * Extra attempts after the first; 0 means a single try.
     */
    int retryCount;
    boolean showLoading;

    public RequestBuilder addParam(String key, Object value) {
        // Values go through String.valueOf, so 2 becomes "2"; a null value stays null rather than
        // becoming "null".
        params.put(key, value == null ? null : String.valueOf(value));
        return this;
    }

    public RequestBuilder addParams(Map<String, ?> map) {
        // A null map adds nothing.
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public RequestBuilder param(String key, Object value) {
        return addParam(key, value);
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder url(String url) {
        return setUrl(url);
    }

    public RequestBuilder setBaseUrl(String url) {
        return setUrl(url);
    }

    public RequestBuilder baseUrl(String url) {
        return setUrl(url);
    }

    public RequestBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder tag(String tag) {
        return setTag(tag);
    }

    /**
     * The server-side action name, sent as the "action" parameter.
     */
    public RequestBuilder setAction(String action) {
        // The action also serves as a match key for Request.matches, alongside the tag, request
        // key and cache key.
        return addParam("action", action);
    }

    public RequestBuilder setApi(String action) {
        return setAction(action);
    }

    public RequestBuilder setApiName(String action) {
        return setAction(action);
    }

    /**
     * Despite the name, this overload sets the action parameter; the HTTP method is set by the int
     * overload.
     */
    public RequestBuilder setMethod(String action) {
        return setAction(action);
    }

    /**
     * 0 GET, 1 POST (form body).
     */
    public RequestBuilder setMethod(int method) {
        // Not checked: any value other than POST is sent as GET.
        this.method = method;
        return this;
    }

    public RequestBuilder setRequestKey(String requestKey) {
        this.requestKey = requestKey;
        return this;
    }

    public RequestBuilder requestKey(String requestKey) {
        return setRequestKey(requestKey);
    }

    public RequestBuilder setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public RequestBuilder cacheKey(String cacheKey) {
        return setCacheKey(cacheKey);
    }

    public RequestBuilder setCacheName(String cacheName) {
        return setCacheKey(cacheName);
    }

    public RequestBuilder setCacheTime(int seconds) {
        // The sign is not checked; zero or below turns saving off.
        this.cacheTime = seconds;
        return this;
    }

    public RequestBuilder cacheTime(int seconds) {
        return setCacheTime(seconds);
    }

    public RequestBuilder cacheSeconds(int seconds) {
        return setCacheTime(seconds);
    }

    public RequestBuilder setCacheSeconds(int seconds) {
        return setCacheTime(seconds);
    }

    public RequestBuilder setCacheDuration(int seconds) {
        return setCacheTime(seconds);
    }

    public RequestBuilder readCache(boolean readCache) {
        this.readCache = readCache;
        return this;
    }

    public RequestBuilder setReadCache(boolean readCache) {
        return readCache(readCache);
    }

    public RequestBuilder setReadCacheFirst(boolean readCache) {
        return readCache(readCache);
    }

    public RequestBuilder useCache(boolean readCache) {
        return readCache(readCache);
    }

    /**
     * firstLoad maps to readCache, so a first load answers from a valid saved reply when there is
     * one.
     */
    public RequestBuilder setFirstLoad(boolean firstLoad) {
        return readCache(firstLoad);
    }

    public RequestBuilder firstLoad(boolean firstLoad) {
        return readCache(firstLoad);
    }

    public RequestBuilder forceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        return this;
    }

    public RequestBuilder saveCache(boolean saveCache) {
        this.saveCache = saveCache;
        return this;
    }

    public RequestBuilder setCacheable(boolean saveCache) {
        return saveCache(saveCache);
    }

    public RequestBuilder setCacheEnabled(boolean saveCache) {
        return saveCache(saveCache);
    }

    public RequestBuilder setRefreshCache(boolean refreshCache) {
        this.refreshCache = refreshCache;
        return this;
    }

    public RequestBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public RequestBuilder showLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public Request build() {
        // Each call makes a new Request with its own copy of the parameters, so the builder can be
        // changed afterwards without affecting it.
        return new Request(this);
    }
}
