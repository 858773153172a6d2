/*
 * Builds and sends one HTTP GET on a task given to TaskExecutor.executeTask, and hands the text
 * body to a Callback. Callers chain addParams, addHeader and setCallback, then call get. On the
 * task, the URL is built from mParamsMap and the headers from mHeaderMap are set. The body is then
 * read and the connection is passed to CookieUtils. The text, or any exception, is handed to
 * TaskExecutor.runTaskOnUiThread, which calls onResponse or onError.
 */
package com.dorsano.video.dexloader.bussiness.network;

import com.dorsano.video.dexloader.bussiness.concurrent.TaskExecutor;
import com.dorsano.video.dexloader.util.CookieUtils;
import com.dorsano.video.dexloader.util.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class HttpGetRequest {

    private String mUrl;

    private Callback mCallback;

    /**
     * Query parameters and request headers. In these HashMaps a repeated key keeps only its last
     * value, and iteration order is not insertion order.
     */
    private Map<String, String> mParamsMap = new HashMap<>();
    private Map<String, String> mHeaderMap = new HashMap<>();

    public HttpGetRequest(String url) {
        this.mUrl = url;
    }

    public HttpGetRequest setCallback(Callback callback) {
        this.mCallback = callback;
        return this;
    }

    /**
     * Returns at once, before the request runs, so results arrive only through the callback.
     */
    public HttpGetRequest get() {
        TaskExecutor.executeTask(new Runnable() {
            @Override
            public void run() {

                InputStream in = null;
                ByteArrayOutputStream bos = null;

                try {

                    URL url = new URL(createUrl());

                    //获取请求链接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                    //设置http 链接属性
                    conn.setConnectTimeout(10 * 1000);
                    // Connecting may take up to 10 s and each read up to 15 s. A timeout throws,
                    // and the exception goes to onError like any other failure.
                    conn.setReadTimeout(15 * 1000);

                    for (Map.Entry<String, String> entry : mHeaderMap.entrySet()) {
                        conn.setRequestProperty(entry.getKey(), entry.getValue());
                    }

                    in = conn.getInputStream();

                    String encoding = conn.getHeaderField("Content-Encoding");
                    //有Content-Encoding时按gzip解压
                    if (encoding != null && !encoding.trim().equals("")) {
                        in = new GZIPInputStream(in);
                    }

                    //将cookie存入本地
                    CookieUtils.storeCookie(conn);

                    bos = new ByteArrayOutputStream();
                    in2out(in, bos);
                    byte[] buff = bos.toByteArray();
                    // The whole body is buffered in memory and then decoded as UTF-8.
                    final String content = new String(buff, "UTF-8");
                    TaskExecutor.runTaskOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // mCallback is read when the posted task runs, so with no callback set
                            // the result is dropped without notice.
                            if (mCallback != null) {
                                mCallback.onResponse(content);
                            }
                        }
                    });

                } catch (final Exception e) {
                    TaskExecutor.runTaskOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallback != null) {
                                mCallback.onError(e);
                            }
                        }
                    });
                } finally {
                    // Runs on success and on failure alike. Either stream may still be null if an
                    // exception came before it was assigned.
                    FileUtils.closeCloseable(in);
                    FileUtils.closeCloseable(bos);
                }
            }

        });


        return this;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. write uses len, so a final read of 300
     * bytes writes only those 300 bytes.
     */
    private void in2out(InputStream in, OutputStream out) throws Exception {
        byte[] buff = new byte[1024];
        int len;
        while ((len = in.read(buff)) != -1) {
            out.write(buff, 0, len);
        }
    }

    public HttpGetRequest addParams(String key, String value) {
        mParamsMap.put(key, value);
        return this;
    }

    public HttpGetRequest addHeader(String key, String value) {
        mHeaderMap.put(key, value);
        return this;
    }

    /**
     * Puts "?" only when there are parameters, then appends each one as key=value& with the values
     * as given. With id=5 and appkey=k the result is base?id=5&appkey=k&, in HashMap order.
     */
    private String createUrl() {
        StringBuilder sb = new StringBuilder(mUrl);
        if(mParamsMap.size() > 0){
            sb.append("?");
        }
        for(Map.Entry<String, String> entry: mParamsMap.entrySet()){
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        return sb.toString();
    }
}
