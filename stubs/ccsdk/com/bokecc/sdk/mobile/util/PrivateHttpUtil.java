// Stand-in for the CC video SDK's com.bokecc.sdk.mobile.util.PrivateHttpUtil (vendor jar, served by
// no registry), written from the tree's bokecc classes: query strings, url forms and plain HTTP
// requests (through the tree's PrivateDWADRequest, which does the same request).
package com.bokecc.sdk.mobile.util;

import android.content.Context;
import android.os.Build;

import com.bokecc.sdk.mobile.ad.PrivateDWADRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class PrivateHttpUtil {

    public enum HttpMethod {
        GET, POST
    }

    public enum HttpLogLevel {
        GENERAL, DETAIL
    }

    public static final String DOMAIN_NAME = "bokecc.com";

    public static final String SDK_VERSION = "stand-in";

    public static final HttpLogLevel LOG_LEVEL = HttpLogLevel.GENERAL;

    public static String createQueryString(Map<String, String> params) {
        return createQueryString(params, true);
    }

    /** key=value pairs joined by '&'; values are url-encoded when encode is true. */
    public static String createQueryString(Map<String, String> params, boolean encode) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            sb.append(entry.getKey()).append('=').append(encode ? urlEncode(value) : value);
        }
        return sb.toString();
    }

    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String getDetailMessage(Exception e) {
        StringBuilder sb = new StringBuilder(e.toString());
        StackTraceElement[] trace = e.getStackTrace();
        if (trace.length > 0) {
            sb.append(" at ").append(trace[0]);
        }
        return sb.toString();
    }

    public static String getHttpsUrl(String url) {
        if (url != null && url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "Android";
    }

    public static String retrieve(String url, int timeout, Map<String, String> params, HttpMethod method) {
        return retrieve(url, timeout, params, method, true);
    }

    public static String retrieve(String url, int timeout, Map<String, String> params, HttpMethod method,
                                  boolean retry) {
        return new PrivateDWADRequest().retrieve(url, timeout, params, method, retry);
    }

    /** Sends a statistics GET on its own thread; the answer is not read. */
    public static void sendAnalyse(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                retrieve(url, 5000, null, HttpMethod.GET, false);
            }
        }).start();
    }

    /** http or https form of url, as asked. */
    public static String getUrl(String url, boolean https) {
        if (https) {
            return getHttpsUrl(url);
        }
        if (url != null && url.startsWith("https://")) {
            return "http://" + url.substring("https://".length());
        }
        return url;
    }

    /** The play-info query of a video; agency and authKey only when given. */
    public static Map<String, String> buildPlayParams(String videoId, String userId, String authKey, String agency,
                                                      Context context) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("vid", videoId);
        params.put("uid", userId);
        if (authKey != null) {
            params.put("authkey", authKey);
        }
        if (agency != null) {
            params.put("agency", agency);
        }
        return params;
    }

    /** The time a request is stamped with: the device clock (no vendor time service is asked). */
    public static long getServerTime(boolean https) {
        return System.currentTimeMillis();
    }

    /**
     * GET of url with the params and the time; the vendor's signing with key is not rebuilt, so key
     * is not sent.
     */
    public static String getResult(String url, Map<String, String> params, String key, long time) {
        return retrieve(url + "?" + createQueryString(params) + "&time=" + time, 10000, null, HttpMethod.GET);
    }

    public static String getSerialNumber() {
        return Build.SERIAL;
    }
}
