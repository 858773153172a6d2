/*
 * Carries one built request through a cache lookup, HTTP with retries, Gson parsing and delivery
 * to a ResponseCallback. run executes on a RequestManager worker: it may answer from the saved
 * reply, then checks for cancellation and connectivity, fetches up to retryCount+1 times, parses
 * the body, treats a non-zero envelope code as an error, saves the raw body and delivers. Every
 * outcome goes through deliver, which tells RequestManager the request is finished on its last
 * delivery. It also skips the callback if the request was cancelled or the callback is no longer
 * alive.
 */
package com.dorsano.video.bussiness.network.http.request;

import android.content.Context;

import com.google.gson.Gson;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.bussiness.network.NetworkProvider;
import com.dorsano.video.bussiness.network.ResponseResult;
import com.dorsano.video.bussiness.network.util.RequestUrlBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * One built request. execute, enqueue and send all start it on RequestManager's pool; the
 * callback is called on the main thread unless it asks otherwise.
 */
public class Request implements Runnable {

    /**
     * Negative codes passed to onError when there is no connection, or when fetching or parsing
     * fails; a non-zero server code is passed as it is.
     */
    public static final int ERROR_NO_NETWORK = -9996;
    public static final int ERROR_GENERIC = -9999;

    /**
     * One Gson shared by all requests, used for both cached and fetched bodies.
     */
    private static final Gson gson = new Gson();

    final String url;
    final int method;
    final HashMap<String, String> params;
    final String tag;
    final String requestKey;
    final String cacheKey;
    final int cacheTime;
    final boolean readCache;
    final boolean forceRefresh;
    final boolean saveCache;
    final boolean refreshCache;
    final int retryCount;

    /**
     * Set by execute before submission; run reads it without a null check, so run must start only
     * through execute.
     */
    ResponseCallback<?> callback;
    volatile boolean canceled;
    /**
     * The connection in use, kept so that cancel can disconnect it from another thread and end a
     * blocking read.
     */
    private volatile HttpURLConnection connection;

    Request(RequestBuilder builder) {
        url = builder.url;
        method = builder.method;
        // Copied, so later addParam calls on the builder do not change this request.
        params = new HashMap<>(builder.params);
        tag = builder.tag;
        requestKey = builder.requestKey;
        cacheKey = builder.cacheKey;
        cacheTime = builder.cacheTime;
        readCache = builder.readCache;
        forceRefresh = builder.forceRefresh;
        saveCache = builder.saveCache;
        refreshCache = builder.refreshCache;
        retryCount = builder.retryCount;
    }

    public void execute(ResponseCallback<?> callback) {
        // The callback is stored before the request is submitted, so it is in place when the pool
        // calls run.
        this.callback = callback;
        RequestManager.submit(this);
    }

    public void enqueue(ResponseCallback<?> callback) {
        execute(callback);
    }

    public void send(ResponseCallback<?> callback) {
        execute(callback);
    }

    /**
     * A key matches the request's tag, request key, cache key or action name.
     */
    boolean matches(String key) {
        // A null key matches nothing. For example, a key of "hot" also matches a request whose
        // action parameter is "hot".
        return key != null && (key.equals(tag) || key.equals(requestKey) || key.equals(cacheKey) || key.equals(params.get("action")));
    }

    void cancel() {
        // The flag is set before the disconnect, so when the disconnect makes fetch throw, the
        // retry loop sees canceled and stops rather than trying again.
        canceled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    @Override
    public void run() {
        Type type = callback.getResponseType();
        String entryKey = getCacheEntryKey();

        // forceRefresh overrides both the builder's readCache and the callback's useCache.
        if ((readCache || callback.useCache) && !forceRefresh) {
            String cached = RequestManager.readCache(entryKey);
            if (cached != null) {
                Object result = null;
                boolean parsed = false;
                try {
                    result = gson.fromJson(cached, type);
                    // A null parse, for example from an empty entry, counts as a miss, just like
                    // an exception.
                    parsed = result != null;
                } catch (RuntimeException e) {
                    // an unreadable entry is fetched again
                }
                if (parsed) {
                    // With refreshCache, the cached answer is not the last delivery, so the
                    // request stays unfinished until the network answer arrives.
                    deliverResult(result, true, !refreshCache);
                    if (!refreshCache) {
                        return;
                    }
                }
            }
        }

        // Cancelled requests end here without any callback.
        if (canceled) {
            RequestManager.finished(this);
            return;
        }
        if (!NetworkProvider.isNetworkAvailable()) {
            // deliverError marks the request finished, so no separate finished call is needed
            // here.
            deliverError(ERROR_NO_NETWORK);
            return;
        }

        String body = null;
        // retryCount counts extra attempts: with retryCount 2 there are up to three fetches. A
        // failed attempt, from an IOException or a non-2xx status, leaves body null, and the loop
        // tries again.
        for (int i = 0; i <= retryCount && body == null && !canceled; i++) {
            try {
                body = fetch();
            } catch (IOException e) {
                body = null;
            }
        }
        if (canceled) {
            RequestManager.finished(this);
            return;
        }
        if (body == null) {
            deliverError(ERROR_GENERIC);
            return;
        }

        Object result;
        try {
            // Only a RuntimeException from Gson is caught; a malformed body gives ERROR_GENERIC
            // and is not fetched again.
            result = gson.fromJson(body, type);
        } catch (RuntimeException e) {
            deliverError(ERROR_GENERIC);
            return;
        }
        int code = getServerCode(result);
        // A non-zero envelope code goes to onError as it is, and the body is not cached.
        if (code != 0) {
            deliverError(code);
            return;
        }
        // The raw body is saved rather than the parsed object, so a cache hit parses it again with
        // the callback's type.
        if (result != null && saveCache && callback.cacheable && cacheTime > 0) {
            RequestManager.writeCache(entryKey, body, cacheTime);
        }
        // A network answer is always the last delivery.
        deliverResult(result, false, true);
    }

    /**
     * Sends the request with RequestUrlBuilder's common parameters: in the signed query for GET,
     * in the form body for POST. Only a 2xx answer counts.
     */
    private String fetch() throws IOException {
        Context context = VideoApplication.getContext();
        HttpURLConnection conn;
        // Both branches pass a copy of params, so the common parameters never enter the request's
        // own map or its cache key.
        if (method == RequestBuilder.POST) {
            String query = RequestUrlBuilder.toQueryString2(RequestUrlBuilder.addCommonParams(context, new HashMap<>(params), false));
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Published before any I/O, so a concurrent cancel can disconnect it.
            connection = conn;
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            setTimeouts(conn);
            try {
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(query.getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                // When the write fails, the connection is closed and cleared before the exception
                // reaches the retry loop.
                conn.disconnect();
                connection = null;
                throw e;
            }
        } else {
            String fullUrl = RequestUrlBuilder.buildSignedUrl(context, url, new HashMap<>(params), false);
            conn = (HttpURLConnection) new URL(fullUrl).openConnection();
            connection = conn;
            setTimeouts(conn);
        }
        try {
            int status = conn.getResponseCode();
            // For example, a 304 or a 500 throws here and counts as a failed attempt.
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status);
            }
            return readBody(conn.getInputStream());
        } finally {
            // Runs after the body is read or on failure; clearing connection keeps cancel from
            // touching a finished connection.
            conn.disconnect();
            connection = null;
        }
    }

    private static void setTimeouts(HttpURLConnection conn) {
        // Allows 15 s to connect and 20 s between reads; a timeout surfaces as an IOException and
        // is retried.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(20000);
    }

    private static String readBody(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The whole body is buffered first, then decoded as UTF-8.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * The code of a list envelope (ResponseResult, PageItem); 0 for any other reply, whose code
     * the caller reads itself.
     */
    private static int getServerCode(Object result) {
        if (result instanceof ResponseResult) {
            return ((ResponseResult) result).getCode();
        }
        if (result instanceof PageItem) {
            return ((PageItem) result).getCode();
        }
        return 0;
    }

    private static boolean hasNoRows(Object result) {
        List<?> rows = null;
        if (result instanceof ResponseResult) {
            rows = ((ResponseResult) result).getRows();
        } else if (result instanceof PageItem) {
            rows = ((PageItem) result).getRows();
        } else {
            return false;
        }
        // Only the two envelope types can be empty; a null or empty rows list, such as rows [] on
        // a first page, counts as empty.
        return rows == null || rows.isEmpty();
    }

    /**
     * The saved reply is filed under the cache key (or the request key) together with the URL and
     * the caller's parameters, so pages and arguments are kept apart.
     */
    String getCacheEntryKey() {
        String key = cacheKey != null ? cacheKey : (requestKey != null ? requestKey : "");
        // TreeMap sorts the parameters, so the order they were added in does not change the key.
        // For example, cache key "hot", GET, URL u and {page=2} give "hot|0|u?{page=2}". A null
        // parameter name makes the TreeMap throw.
        return key + "|" + method + "|" + url + "?" + new TreeMap<>(params);
    }

    private void deliverResult(final Object result, final boolean fromCache, final boolean last) {
        deliver(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                ResponseCallback<Object> cb = (ResponseCallback<Object>) callback;
                // onFinish always comes before onSuccess or onEmpty.
                cb.onFinish();
                // A null result calls onEmpty instead of onSuccess.
                if (result == null) {
                    cb.onEmpty();
                    return;
                }
                cb.onSuccess(result, fromCache);
                // Uses the callback's own firstPage flag, not the reply's firstpage field; an
                // empty first page gets onSuccess and then onEmpty.
                if (cb.firstPage && hasNoRows(result)) {
                    cb.onEmpty();
                }
            }
        }, last);
    }

    private void deliverError(final int code) {
        deliver(new Runnable() {
            @Override
            public void run() {
                // onFinish comes before onError, as it does on success.
                callback.onFinish();
                callback.onError(code);
            }
        }, true);
    }

    /**
     * Nothing is called once the request is cancelled or its bound fragment has gone.
     */
    private void deliver(final Runnable action, final boolean last) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // finished is called before the cancel and liveness checks, so RequestManager is
                // told even when the callback is skipped.
                if (last) {
                    RequestManager.finished(Request.this);
                }
                if (canceled || !callback.isAlive()) {
                    return;
                }
                action.run();
            }
        };
        // A callback that opts out of the main thread runs on the worker, inside run.
        if (callback.mainThread) {
            RequestManager.runOnMainThread(runnable);
        } else {
            runnable.run();
        }
    }
}
