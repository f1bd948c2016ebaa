package com.bokecc.sdk.mobile.drm;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

import org.apache.http.HttpException;
import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.impl.DefaultHttpResponseFactory;
import org.apache.http.impl.DefaultHttpServerConnection;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HttpRequestHandlerRegistry;
import org.apache.http.protocol.HttpService;

public class PrivateDRMServer {

    /**
     * Starts at 0, so the first bind lets the system pick a free port; afterwards it holds the
     * bound port and each rebind asks for it again.
     */
    private int port;
    private ServerSocket serverSocket;
    private volatile boolean RUNNING = false;
    /**
     * Each loop captures this value when it starts and stops once it differs, so only loops from
     * the latest start() keep running and may close the socket.
     */
    private volatile int generation = 0;

    private BasicHttpProcessor httpprocessor = null;

    private BasicHttpContext httpContext = null;

    private HttpService httpService = null;

    private HttpRequestHandlerRegistry registry = null;
    private PrivateDRMRequestHandler drmRequestHandler;

    public PrivateDRMServer() {
        httpContext = new BasicHttpContext();

        httpprocessor = new BasicHttpProcessor();
        httpprocessor.addInterceptor(new PrivateDRMResponseContent());
        httpService = new HttpService(httpprocessor,
                new DefaultConnectionReuseStrategy(),
                new DefaultHttpResponseFactory());

        registry = new HttpRequestHandlerRegistry();

        drmRequestHandler = new PrivateDRMRequestHandler();
        // The "*" pattern sends every request path to the same handler instance, so state kept in
        // it is shared by both accept loops.
        registry.register("*", drmRequestHandler);

        httpService.setHandlerResolver(registry);
    }

    public void start() throws IOException {
        RUNNING = true;
        // Incremented before the new loops start, so older loops stop after their next accept
        // returns and skip closing the socket.
        generation++;
        // The socket is bound once and reused, keeping the same port, until a loop closes it.
        if (serverSocket == null || serverSocket.isClosed()) {
            try {
                serverSocket = new ServerSocket();
                serverSocket.setReuseAddress(true);
                // A rebind takes the earlier port again, the one that callers already hold.
                serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
                // Records the real port, for example the system-chosen port when port was 0, which
                // getPort() then returns.
                port = serverSocket.getLocalPort();
            } catch (IOException e) {
                Log.i("PrivateDRMServer error", e.getMessage() + " BP: " + port);
                // A failed bind leaves no half-open socket behind, so the next start() attempts a
                // fresh bind; the error is rethrown to the caller.
                if (serverSocket != null) {
                    try {
                        serverSocket.close();
                    } catch (IOException ignored) {
                    }
                    serverSocket = null;
                }
                throw e;
            }
        }
        Log.i("PrivateDRMServer", "server start. port: " + port);
        // Two loops block in accept on the same socket, so two connections can be served at the
        // same time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runServer();
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                runServer();
            }
        }).start();

    }

    public void stop() {
        // Only clears the flag; a loop blocked in accept notices it after the next connection
        // arrives, and the socket stays open until then.
        RUNNING = false;
    }

    public int getPort() {
        return port;
    }

    private void runServer() {
        final int gen = generation;

        try {

            while (RUNNING && gen == generation) {
                Socket socket = null;
                DefaultHttpServerConnection conn = new DefaultHttpServerConnection();

                try {
                    socket = serverSocket.accept();
                    conn.bind(socket, new BasicHttpParams());
                    // A child context per request shares the parent's attributes while keeping
                    // per-request attributes from leaking into later requests.
                    httpService.handleRequest(conn, new BasicHttpContext(httpContext));
                } catch (IllegalStateException e) {
                    Log.i("http error", "" + e);

                } catch (IOException e) {
                    Log.i("http error", "" + e.getMessage());

                } catch (HttpException e) {
                    Log.e("HTTP Error", e.getMessage(), e);

                } finally {
                    // Runs whatever the outcome, so each accepted connection carries exactly one
                    // request before its socket is closed.
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (Exception e) {
                            Log.e("socket error", "" + e.getMessage());
                        }
                    }
                    try {
                        conn.shutdown();
                    } catch (Exception e) {
                        Log.e("Server Connetion error", "" + e.getMessage());
                    }

                }
            }
            if (gen == generation) {
                Log.i("PrivateDRMServer", "close.");
                // The loop that leaves first closes the shared socket, unless a later start() uses it.
                serverSocket.close();
            }
        } catch (SocketException e) {
            Log.e("PrivateDRMServer error", "" + e.getMessage());
        } catch (IOException e) {
            Log.e("PrivateDRMServer error", "" + e.getMessage());
        }
        // A loop from an older generation leaves RUNNING alone, so it cannot switch off a server
        // restarted by a newer start().
        if (gen == generation) {
            RUNNING = false;
        }
    }


    /**
     * 重置DRM本地播放服务器
     */
    public void reset() {
        drmRequestHandler.resetCloseFlag();
    }

    public void resetLocalPlay() {
        // Because start() bumps the generation, the old loops exit without closing the socket and
        // the new loops keep the same port; a start() failure is only printed, not thrown.
        reset();
        stop();
        try {
            start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在新线程中断开当前的数据流连接
     */
    public void disconnectCurrentStream() {
        new Thread(new Runnable() {
            public void run() {
                // Runs off the calling thread so the caller is not blocked while the handler
                // disconnects.
                drmRequestHandler.disconnect();
            }
        }).start();
    }

    public void setRequestRetryCount(int retryCount) {
        // Values below -1 are ignored; -1 and above are passed to the handler.
        if (retryCount < -1) return;
        drmRequestHandler.setRetryCount(retryCount);
    }

}
