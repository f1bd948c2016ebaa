/*
 * Fetches front ads (type=1) and pause ads (type=2) on background threads and reports either
 * parsed data or an error to the listener. Each kind has its own thread, request object and
 * volatile stop flag. A new fetch is ignored while the previous thread of the same kind is still
 * alive. The stop methods set the flag and then disconnect, and the worker checks the flag before
 * and after the request, so a stopped fetch reports an error instead of data. Listener callbacks
 * run on the worker thread, not on the caller's thread.
 */
package com.bokecc.sdk.mobile.ad;

import com.bokecc.sdk.mobile.exception.PrivateErrorCode;
import com.bokecc.sdk.mobile.exception.PrivateHuodeException;
import com.bokecc.sdk.mobile.util.PrivateHttpUtil;
import com.bokecc.sdk.mobile.util.PrivateHttpUtil.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 广告
 *
 */
public class PrivateDWMediaAD {

    /**
     * The base URL ends with '?', so the encoded query string is appended directly.
     */
    private String adUrl = "https://imedia." + PrivateHttpUtil.DOMAIN_NAME + "/servlet/mobile/adloader?";
    /**
     * Holds uid and vid from the constructor. Both worker threads read it, and nothing writes it
     * after construction.
     */
    private Map<String, String> params = new HashMap<>();
    private PrivateDWMediaADListener listener;
    private Thread frontThread;
    private Thread pauseThread;
    /**
     * Volatile because the caller's thread writes these fields while the stop methods and worker
     * threads read them.
     */
    private volatile PrivateDWADRequest frontRequest;
    private volatile boolean frontStopped;
    private volatile PrivateDWADRequest pauseRequest;
    private volatile boolean pauseStopped;

    public PrivateDWMediaAD(PrivateDWMediaADListener listener, String userid, String vid) {
        this.listener = listener;
        params.put("uid", userid);
        params.put("vid", vid);
    }

    /**
     * 获取片头广告
     */
    public void getFrontAD() {
        // Without a listener there is nowhere to deliver a result, so no request is made.
        if (listener == null)
            return;
        // At most one front request runs at a time. A call made while one is running is dropped
        // silently, with no callback.
        if (frontThread != null && frontThread.isAlive())
            return;
        // Assigned before the worker starts, so stopFrontAD can reach this request at any point.
        final PrivateDWADRequest request = new PrivateDWADRequest();
        frontRequest = request;
        frontStopped = false;
        frontThread = new Thread(new Runnable() {

            @Override
            public void run() {
                // The order of uid and vid in the query follows HashMap iteration. The type
                // parameter always comes last, for example "...adloader?uid=u&vid=v&type=1".
                String url = adUrl + PrivateHttpUtil.createQueryString(params) + "&type=1";
                // The request is skipped if a stop arrived before the thread ran. 5000 ms bounds
                // both the connect and each read.
                String result = frontStopped ? null : request.retrieve(url, 5000, null, HttpMethod.GET);
                // A stop that came while the request ran drops its answer too.
                if (frontStopped)
                    result = null;

                // A null result covers an HTTP error status, an exception, an empty stream and a
                // stop, and all of these map to the same request-failure code.
                if (result == null) {
                    listener.onFrontADError(new PrivateHuodeException(PrivateErrorCode.AD_FRONT_REQUEST_FAIL,
                            "frontADRequest result is null", "\u7487\u950b\u7730\u93ba\u30e5\u5f5b\u6fb6\u8fab\u89e6"));
                    return;
                }

                PrivateFrontADInfo frontADInfo = null;
                try {
                    // A JSONException is wrapped with the JSON-failure code. A
                    // PrivateHuodeException (null input or result other than 1) is passed on
                    // unchanged.
                    frontADInfo = new PrivateFrontADInfo(result);
                } catch (JSONException e) {
                    listener.onFrontADError(new PrivateHuodeException(PrivateErrorCode.AD_FRONT_JSON_FAIL,
                            PrivateHttpUtil.getDetailMessage(e), e.getMessage()));
                    return;
                } catch (PrivateHuodeException e) {
                    listener.onFrontADError(e);
                    return;
                }

                listener.onFrontAD(frontADInfo);
            }
        });
        frontThread.start();
    }

    /**
     * 获取暂停广告
     */
    public void getPauseAD() {
        if (listener == null)
            return;
        if (pauseThread != null && pauseThread.isAlive())
            return;
        // Mirrors getFrontAD, using the pause thread, request and flag.
        final PrivateDWADRequest request = new PrivateDWADRequest();
        pauseRequest = request;
        pauseStopped = false;
        pauseThread = new Thread(new Runnable() {

            @Override
            public void run() {
                String url = adUrl + PrivateHttpUtil.createQueryString(params) + "&type=2";
                // Same stop handling as the front ad: a flag set before or during the request
                // turns any answer into the request-failure error.
                String result = pauseStopped ? null : request.retrieve(url, 5000, null, HttpMethod.GET);
                if (pauseStopped)
                    result = null;

                if (result == null) {
                    listener.onPauseADError(new PrivateHuodeException(PrivateErrorCode.AD_PAUSE_REQUEST_FAIL,
                            "pauseAdThread result is null", "\u7487\u950b\u7730\u93ba\u30e5\u5f5b\u6fb6\u8fab\u89e6"));
                    return;
                }

                PrivatePauseADInfo pauseADInfo = null;
                try {
                    pauseADInfo = new PrivatePauseADInfo(result);
                } catch (JSONException e) {
                    listener.onPauseADError(new PrivateHuodeException(PrivateErrorCode.AD_PAUSE_JSON_FAIL,
                            PrivateHttpUtil.getDetailMessage(e), e.getMessage()));
                    return;
                } catch (PrivateHuodeException e) {
                    listener.onPauseADError(e);
                    return;
                }

                listener.onPauseAD(pauseADInfo);
            }
        });
        pauseThread.start();
    }

    /**
     * 终止片头广告请求
     */
    public void stopFrontAD() {
        // The flag is set before disconnecting, so when the disconnected retrieve returns, the
        // worker sees stopped and reports an error. Calling this before any fetch only sets the
        // flag, which the next getFrontAD resets.
        frontStopped = true;
        if (frontRequest != null)
            frontRequest.stop();
    }

    /**
     * 终止暂停广告请求
     */
    public void stopPauseAD() {
        pauseStopped = true;
        if (pauseRequest != null)
            pauseRequest.stop();
    }
}
