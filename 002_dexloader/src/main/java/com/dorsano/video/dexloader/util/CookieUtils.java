/*
 * Keeps cookies from HTTP responses in one shared CookieManager keyed by the connection's URI; any
 * error is printed and ignored.
 */
package com.dorsano.video.dexloader.util;

import java.net.CookieManager;
import java.net.HttpURLConnection;

public class CookieUtils {

    private static final CookieManager sCookieManager = new CookieManager();

    public static void storeCookie(HttpURLConnection conn) {
        try {
            sCookieManager.put(conn.getURL().toURI(), conn.getHeaderFields());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
