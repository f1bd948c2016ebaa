// Stand-in for a class of the CC video SDK (vendor jar, served by no registry) used by the tree's
// PrivateDRMServer. It serves the players' local requests "/?url=<encoded file path or http(s) url>"
// by passing the bytes of that file or url through (no vendor decryption is rebuilt); a request
// without url answers "ok", which is how the player checks that the server is alive.
package com.bokecc.sdk.mobile.drm;

import android.net.Uri;
import android.util.Log;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class PrivateDRMRequestHandler implements HttpRequestHandler {

    private volatile int retryCount = 0;
    private volatile boolean closed = false;
    private volatile InputStream current;

    void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    void resetCloseFlag() {
        closed = false;
    }

    void disconnect() {
        closed = true;
        InputStream in = current;
        current = null;
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                Log.i("PrivateDRMRequestHandler", "" + e.getMessage());
            }
        }
    }

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws IOException {
        String target = Uri.parse(request.getRequestLine().getUri()).getQueryParameter("url");
        if (target == null || target.isEmpty()) {
            response.setStatusCode(HttpStatus.SC_OK);
            response.setEntity(new StringEntity("ok", "UTF-8"));
            return;
        }
        if (closed) {
            response.setStatusCode(HttpStatus.SC_SERVICE_UNAVAILABLE);
            return;
        }
        if (!target.startsWith("http://") && !target.startsWith("https://")) {
            File file = new File(target.startsWith("file://") ? Uri.parse(target).getPath() : target);
            if (!file.isFile()) {
                response.setStatusCode(HttpStatus.SC_NOT_FOUND);
                return;
            }
            response.setStatusCode(HttpStatus.SC_OK);
            response.setEntity(new FileEntity(file, "application/octet-stream"));
            return;
        }
        IOException failure = null;
        // A negative count (-1) keeps trying until a connection is made or the stream is closed.
        for (int attempt = 0; retryCount < 0 || attempt <= retryCount; attempt++) {
            if (closed) {
                break;
            }
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                int code = conn.getResponseCode();
                if (code >= 300) {
                    conn.disconnect();
                    response.setStatusCode(code);
                    return;
                }
                final InputStream in = new FilterInputStream(conn.getInputStream()) {
                    @Override
                    public int read(byte[] b, int off, int len) throws IOException {
                        if (closed) {
                            throw new IOException("stream disconnected");
                        }
                        return super.read(b, off, len);
                    }
                };
                current = in;
                response.setStatusCode(HttpStatus.SC_OK);
                InputStreamEntity entity = new InputStreamEntity(in, conn.getContentLength());
                entity.setContentType(conn.getContentType() != null ? conn.getContentType() : "application/octet-stream");
                response.setEntity(entity);
                return;
            } catch (IOException e) {
                failure = e;
            }
        }
        Log.i("PrivateDRMRequestHandler", "no data for " + target + ": " + failure);
        response.setStatusCode(HttpStatus.SC_BAD_GATEWAY);
    }
}
