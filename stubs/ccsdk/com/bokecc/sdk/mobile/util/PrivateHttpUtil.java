// Stand-in for the CC video SDK's com.bokecc.sdk.mobile.util.PrivateHttpUtil (vendor jar, served by
// no registry), written from the tree's bokecc classes: query strings, url forms and plain HTTP
// requests (through the tree's PrivateDWADRequest, which does the same request).
package com.bokecc.sdk.mobile.util;

import com.bokecc.sdk.mobile.ad.PrivateDWADRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class PrivateHttpUtil {

    public enum HttpMethod {
        GET, POST
    }

    public static final String DOMAIN_NAME = "bokecc.com";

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
}
