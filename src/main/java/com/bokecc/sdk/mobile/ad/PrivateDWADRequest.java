/*
 * Performs one blocking HTTP GET or POST and returns the response body as a string, or null on any
 * failure. The connection is kept in a field so that stop, called from another thread, can
 * disconnect it while retrieve is blocked. Each retrieve call resets that field, so an instance
 * only tracks its latest request. The four-argument retrieve delegates to the five-argument one.
 */
package com.bokecc.sdk.mobile.ad;

import android.util.Log;

import com.bokecc.sdk.mobile.util.PrivateHttpUtil;
import com.bokecc.sdk.mobile.util.PrivateHttpUtil.HttpMethod;
import com.bokecc.sdk.mobile.util.PrivateSSLClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 广告请求
 *
 */
public final class PrivateDWADRequest {

    private String TAG = "PrivateDWADRequest";

    /**
     * Written by retrieve and read by stop; it holds only the connection of the most recent
     * retrieve call.
     */
    private HttpURLConnection connection;

    /**
     * retrieve
     *
     * @param url
     *            请求地址（包含参数）
     * @param readTimeout
     *            读取与连接超时时间
     * @param params
     *            POST参数列表
     * @param method
     *            POST或GET方式
     * @return 响应内容，失败时为null
     */
    public String retrieve(String url, int readTimeout, Map<String, String> params,
                           HttpMethod method) {
        // Passes true for the extra flag; the five-argument body never reads it.
        return retrieve(url, readTimeout, params, method, true);
    }

    /**
     * retrieve
     *
     * @param url
     *            请求地址（包含参数）
     * @param readTimeout
     *            读取与连接超时时间
     * @param params
     *            POST参数列表
     * @param method
     *            POST或GET方式
     * @param retry
     *            未使用
     * @return 响应内容，失败时为null
     */
    public String retrieve(String url, int readTimeout, Map<String, String> params,
                           HttpMethod method, boolean retry) {
        connection = null;
        InputStream is = null;
        BufferedReader br = null;
        String result = null;

        try {
            Log.i("http request url", url);
            URL url_ = new URL(url);
            // 生成HttpsURLConneciton或HttpURLConnection
            connection = PrivateSSLClient.getUrlConnection(url, url_);
            // 设置超时时间
            connection.setReadTimeout(readTimeout);
            // One value bounds both connecting and each blocking read, not the total time spent
            // reading the body.
            connection.setConnectTimeout(readTimeout);
            // 设置header
            connection.setRequestProperty("user-agent", PrivateHttpUtil.getUserAgent());
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");

            // Only POST sends a body, with params encoded as a query string. Any other value,
            // including a null method, falls through to GET.
            if (HttpMethod.POST.equals(method)) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                PrintWriter out = null;
                OutputStream os = connection.getOutputStream();
                out = new PrintWriter(os);
                String queryString = PrivateHttpUtil.createQueryString(params, true);
                out.write(queryString);
                out.flush();
                // The body is written through getOutputStream before connect(), which already
                // opens the connection, so the later connect() call has no further effect for
                // POST.
                os.close();
            } else
                connection.setRequestMethod("GET");

            // 发起连接
            connection.connect();
            int responseCode = connection.getResponseCode();
            Log.i("http response code", "" + responseCode);
            // Any status of 300 or above gives null, including redirects that were not followed. A
            // 204 passes this check, reads an empty body and returns "".
            if (responseCode >= 300) {
                Log.i("Error reponse code: ", "" + responseCode);
                return null;
            }

            is = connection.getInputStream();
            if (is == null) {
                Log.i("NULL entity instream. ", url);
                return null;
            }

            br = new BufferedReader(new InputStreamReader(is));
            String body = "";
            String line = "";
            // Lines are rejoined with CRLF whatever terminator they had. For example, "a\nb\n"
            // becomes "a\r\nb" once the trailing separator is cut. The reader decodes with the
            // platform default charset.
            while ((line = br.readLine()) != null) {
                body = body + line + "\r\n";
            }
            // The empty case is skipped because lastIndexOf would return -1 and substring(0, -1)
            // would throw.
            if (!body.equals(""))
                body = body.substring(0, body.lastIndexOf("\r\n"));
            result = body.toString();
        } catch (Exception e) {
            // Exceptions are only logged and result stays null. This includes the exception raised
            // when stop disconnects a request in progress.
            Log.e(TAG, "" + e);
        } finally {
            // close stream
            if (connection != null)
                connection.disconnect();
            try {
                if (is != null)
                    is.close();
                if (br != null)
                    br.close();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        // Non-null only when the whole body was read with a status below 300.
        return result;
    }

    /**
     * Meant to be called from another thread so that a blocked retrieve fails and returns null. It
     * does nothing while no connection has been assigned yet.
     */
    public void stop() {
        if (connection != null)
            connection.disconnect();
    }
}
