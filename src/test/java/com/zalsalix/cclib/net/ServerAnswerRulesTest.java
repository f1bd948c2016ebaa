/*
 * Checks, under Robolectric, how a server Response envelope becomes results. Each test feeds an
 * answer either through RequestUtils.handleResult or straight into a Recorder's onNext. It then
 * asserts what reached onSuccess and onFail, the latest toast and how often the logout hook ran.
 * setUp creates the library application with exitLogin replaced by a counter, which the logout
 * tests read.
 */
package com.zalsalix.cclib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zalsalix.cclib.AppLibApplication;
import com.zalsalix.cclib.request.RequestUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The server envelope rules every request rests on: RequestUtils.handleResult unwraps a success
 * answer and turns any other returnNo into an error that CommonsSubscriber shows; the
 * forced-logout code 0909 logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAnswerRulesTest {

    /**
     * Starts at 0 in each test, since JUnit makes a new instance for every test method.
     */
    private int logouts;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppLibApplication lib = new AppLibApplication(app, 0, false, 0L, 0L, new Intent()) {
            @Override
            public void exitLogin() {
                logouts++;
            }
        };
        lib.onCreate();
    }

    private static <T> Response<T> answer(String returnNo, String returnInfo, T content) {
        Response<T> response = new Response<>();
        response.setReturnNo(returnNo);
        response.setReturnInfo(returnInfo);
        response.setContent(content);
        return response;
    }

    /** Collects what CommonsSubscriber hands to the screens. */
    private static class Recorder<T> extends CommonsSubscriber<T> {
        final List<T> successes = new ArrayList<>();
        final List<String> failCodes = new ArrayList<>();
        boolean done;

        @Override
        protected void onSuccess(T t) {
            successes.add(t);
            done = true;
        }

        @Override
        public void onFail(String errorCode, String message) {
            failCodes.add(errorCode);
            // The superclass still handles the failure; the error test's toast assertion relies on
            // that.
            super.onFail(errorCode, message);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Marks done without recording, so a failure through onError ends the wait with no
            // success.
            done = true;
        }
    }

    /** handleResult works on the IO thread and delivers on the main thread. */
    private static <T> Recorder<T> request(Response<T> response) throws InterruptedException {
        Recorder<T> recorder = new Recorder<>();
        // handleResult unwraps the envelope, so the recorder receives only the content.
        Observable.just(response).compose(RequestUtils.<T>handleResult()).subscribe(recorder);
        long end = System.currentTimeMillis() + 15000;
        // Sleeps and drains the main looper in 10 ms steps until a result arrives or 15 seconds
        // pass, because delivery is a task posted to the main thread.
        while (!recorder.done && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here so a missing delivery cannot pass as "no successes".
        assertTrue("no answer delivered", recorder.done);
        return recorder;
    }

    @Test
    public void successAnswerDeliversItsContent() throws Exception {
        Recorder<String> recorder = request(answer("0000", "ok", "class list"));

        assertEquals(1, recorder.successes.size());
        assertEquals("class list", recorder.successes.get(0));
        assertTrue(recorder.failCodes.isEmpty());
        assertEquals(0, logouts);
    }

    @Test
    public void errorAnswerFailsWithItsCodeAndShowsItsMessage() throws Exception {
        Recorder<String> recorder = request(answer("0031", "密码错误", (String) null));

        assertTrue(recorder.successes.isEmpty());
        assertEquals(1, recorder.failCodes.size());
        assertEquals("0031", recorder.failCodes.get(0));
        // The server's returnInfo becomes the toast text unchanged.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, logouts);
    }

    @Test
    public void answerWithoutReturnNoEndsInAnError() {
        Recorder<Response<String>> recorder = new Recorder<>();
        // Skips handleResult, so the Recorder's own onNext gets the whole envelope. done with no
        // success means onError was reached.
        recorder.onNext(answer(null, "ok", "class list"));

        assertTrue("the screen hears of the failure", recorder.done);
        assertTrue(recorder.successes.isEmpty());
    }

    @Test
    public void forcedLogoutCodeLogsOut() throws Exception {
        Recorder<String> recorder = request(answer("0909", "账号已在别处登录", (String) null));

        assertTrue(recorder.successes.isEmpty());
        assertEquals("0909", recorder.failCodes.get(0));
        // The forced-logout code still fails through onFail and calls exitLogin once.
        assertEquals(1, logouts);
    }

    @Test
    public void forcedLogoutCodeOnAnUnwrappedAnswerLogsOut() {
        Recorder<Response<String>> recorder = new Recorder<>();
        recorder.onNext(answer("0909", "账号已在别处登录", (String) null));

        assertTrue(recorder.successes.isEmpty());
        // Unwrapped, the forced-logout code logs out without reaching onFail.
        assertTrue(recorder.failCodes.isEmpty());
        assertEquals(1, logouts);
    }
}
