/*
 * Turns request parameters into query strings and URLs, adding a fixed set of device, display,
 * package and channel fields to every request. buildUrl and addCommonParams append a constant key
 * that does not depend on the request. buildSignedUrl instead signs the finished query string, so
 * its key changes with every parameter. toQueryString and toQueryString2 do the same encoding for
 * maps of Object values and of String values.
 */
package com.dorsano.video.bussiness.network.util;

import android.content.Context;
import android.text.TextUtils;
import com.dorsano.video.R;

import com.dorsano.video.util.Base642;
import com.dorsano.video.util.CryptoUtils;
import com.dorsano.video.util.DeviceInfo;
import com.dorsano.video.util.DisplayInfo;
import com.dorsano.video.util.EventLogger;
import com.dorsano.video.util.PackageUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * URL请求
 */
public class RequestUrlBuilder {

    /**
     * The common fields are written into the caller's own map, overwriting any entries with the
     * same names. A null map is replaced with a fresh one.
     */
    public static String buildUrl(Context context, String baseUrl, HashMap<String, Object> map) {
        if (map == null)
            map = new HashMap<>();
        map.put("gpu", DeviceInfo.gpuInfo);
        map.put("model", DeviceInfo.getModel());
        map.put("brand", DeviceInfo.getBrand());
        map.put("cpu", DeviceInfo.getCpu());
        map.put("locale", DeviceInfo.getLocale());
        map.put("source", "1");
        map.put("density", DisplayInfo.getDensity(context));
        map.put("mac", DeviceInfo.getMac(context));
        map.put("versioncode", PackageUtils.getVersionCode(context) + "");
        map.put("channel", EventLogger.getChannel());
        map.put("imei",DeviceInfo.getImei(context)+"");
        map.put("versionname", PackageUtils.getVersionName(context) + "");
        map.put("packagename", context.getPackageName()+"");
        map.put("title", context.getResources().getString(R.string.app_name)+"");
        map.put("systemversion", DeviceInfo.getSystemVersion() + "");
        // The key appended here is the constant from getKey, so it is the same for every query.
        String queryStr = toQueryString(map) + "&key=" + getKey();
        return baseUrl + "?" + queryStr;
    }

    /**
     * Returns "" for null or empty input. Otherwise it Base64-decodes the string, unpacks the
     * bytes with CryptoUtils, and builds a String using the platform default charset.
     */
    public static String decode(String key) {
        if (TextUtils.isEmpty(key))
            return "";
        byte[] packKey = CryptoUtils.unpackBytes(Base642.decodeString(key));
        key = new String(packKey);
        return key;
    }

    /**
     * Returns MD5(MD5(secret) + queryStr), so any change to the query string, including a
     * different parameter order, gives a different signature.
     */
    public static String sign(String queryStr) {
        String key = "YOUR_SIGN_SECRET";
        return CryptoUtils.md5("" + CryptoUtils.md5(key) + queryStr);
    }

    /**
     * The MD5 digest of a fixed secret, so it is the same for every request.
     */
    public static String getKey() {
        String key = "YOUR_SIGN_SECRET";
        return CryptoUtils.md5(key);
    }

    /**
     * Only values are URL-encoded as UTF-8; keys are appended unchanged, and null values become
     * empty. The order follows HashMap iteration, so it is not guaranteed to match insertion
     * order.
     */
    public static String toQueryString(HashMap<String, Object> dataMap) {
        String paramData = null;
        try {
            StringBuilder encodedUrl = new StringBuilder();
            if (dataMap != null && dataMap.size() > 0) {
                Set<Map.Entry<String, Object>> entrySet = dataMap.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    Object value = entry.getValue();
                    if (value == null)
                        value = "";
                    encodedUrl.append(entry.getKey()).append("=")
                            .append(URLEncoder.encode(String.valueOf(value), "UTF-8"))
                            .append("&");
                }
                // Removes the '&' left after the last pair, so {a=1, b=2} becomes "a=1&b=2" or
                // "b=2&a=1".
                encodedUrl.deleteCharAt(encodedUrl.length() - 1);
            }
            paramData = encodedUrl.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A null or empty map gives "", and if encoding throws, the stack trace is printed and
        // null is returned.
        return paramData;
    }

    //公共参数，key为对查询串计算的签名
    public static String buildSignedUrl(Context context, String baseUrl, HashMap<String, String> params, boolean needCrypt) {
        // The query string is built once and signed as it stands, so the server must check the
        // signature against the parameters in the same order they were sent.
        if (params == null)
            params = new HashMap<>();
        putCommonParams(context, params, needCrypt);
        String queryStr = toQueryString2(params);
        queryStr = queryStr + "&key=" + sign(queryStr);
        return baseUrl + "?" + queryStr;
    }

    //公共参数，key为固定值
    public static HashMap<String, String> addCommonParams(Context context, HashMap<String, String> params, boolean needCrypt) {
        // Returns the same map it was given, filled in place, or a new one if it was null, with
        // "key" set to the fixed getKey digest instead of a signature.
        if (params == null)
            params = new HashMap<>();
        putCommonParams(context, params, needCrypt);
        params.put("key", getKey());
        return params;
    }

    /**
     * Shared by buildSignedUrl and addCommonParams so that both send the same device fields.
     * Unlike buildUrl, it also adds an "encrypt" flag.
     */
    private static void putCommonParams(Context context, HashMap<String, String> params, boolean needCrypt) {
        params.put("gpu", DeviceInfo.gpuInfo);
        params.put("model", DeviceInfo.getModel());
        params.put("brand", DeviceInfo.getBrand());
        params.put("cpu", DeviceInfo.getCpu());
        params.put("locale", DeviceInfo.getLocale());
        params.put("source", "1");
        params.put("density", DisplayInfo.getDensity(context) + "");
        params.put("mac", DeviceInfo.getMac(context));
        params.put("versioncode", PackageUtils.getVersionCode(context) + "");
        params.put("channel", EventLogger.getChannel());
        params.put("imei", DeviceInfo.getImei(context)+"");
        params.put("versionname", PackageUtils.getVersionName(context) + "");
        params.put("packagename", context.getPackageName()+"");
        params.put("title", context.getResources().getString(R.string.app_name)+"");
        params.put("systemversion", DeviceInfo.getSystemVersion() + "");
        params.put("encrypt", String.valueOf(needCrypt? 0: 1));
    }

    /**
     * Works like toQueryString for String-valued maps: it returns "" for a null or empty map and
     * null if encoding throws.
     */
    public static String toQueryString2(HashMap<String, String> dataMap) {
        String paramData = null;
        try {
            StringBuilder encodedUrl = new StringBuilder();
            if (dataMap != null && dataMap.size() > 0) {
                Set<Map.Entry<String, String>> entrySet = dataMap.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    Object value = entry.getValue();
                    if (value == null)
                        value = "";
                    encodedUrl.append(entry.getKey()).append("=")
                            .append(URLEncoder.encode(String.valueOf(value), "UTF-8"))
                            .append("&");
                }
                encodedUrl.deleteCharAt(encodedUrl.length() - 1);
            }
            paramData = encodedUrl.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return paramData;
    }

}
