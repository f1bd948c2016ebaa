/*
 * Lazily created singleton that gathers settings on one shared OkHttpClient.Builder through
 * chained add calls, then produces a client with build, which first passes the builder through
 * SSLExceptionUtils.onHttps. Because the builder is kept between calls, each add call affects
 * every client built afterwards, and calling an add method twice adds its interceptors twice.
 */
package com.zalsalix.cclib.request;

import android.util.Log;

import com.zalsalix.cclib.AppLibApplication;
import com.zalsalix.cclib.net.SSLExceptionUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Retrofit 新版本管理类
 */

public class RetrofitNewUtils {
    private static final int DEFAULT_TIMEOUT = 30;//超时时间
    private static RetrofitNewUtils mOkHttpUtils;
    private TimeUnit mTimeUnitSECONDS = TimeUnit.SECONDS;
    private OkHttpClient.Builder build;

    private RetrofitNewUtils() {
        build = new OkHttpClient.Builder();
    }

    public static RetrofitNewUtils getInstance() {
        if (mOkHttpUtils == null) {
            mOkHttpUtils = new RetrofitNewUtils();
        }
        return mOkHttpUtils;
    }

    public OkHttpClient build() {
        return SSLExceptionUtils.onHttps(build).build();
    }

    /**
     * 添加TimeOut
     *
     * @param timeout 超时时间，以s为单位
     * @return
     */
    public RetrofitNewUtils addTimeOut(int timeout) {
        ///错误判断
        if (timeout <= 0) {
            // A zero or negative value falls back to 30 seconds, applied to connect, write and
            // read alike.
            timeout = DEFAULT_TIMEOUT;
        }
        build.connectTimeout(timeout, mTimeUnitSECONDS)
                .writeTimeout(timeout, mTimeUnitSECONDS)
                .readTimeout(timeout, mTimeUnitSECONDS);


        return this;
    }

    /**
     * HttpLog
     *
     * @return
     */
    public RetrofitNewUtils addHttpLog() {
        Log.i("RetrofitUtils", "addHttpLog: ");
        HttpLoggingInterceptor.Level httpLevel = HttpLoggingInterceptor.Level.BODY;

        // The log method has an empty body, so the interceptor still produces BODY-level messages
        // but none of them is written anywhere.
        HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
            }
        };
        HttpLoggingInterceptor mLogInterceptor = new HttpLoggingInterceptor(logger);
        mLogInterceptor.setLevel(httpLevel);
        build.addInterceptor(mLogInterceptor);
        return this;
    }


    public RetrofitNewUtils addCookiesInterceptor() {
        // Both cookie interceptors need the application set in onCreate; called earlier,
        // getInstances returns null and this throws.
        build.addInterceptor(new AddCookiesInterceptor(AppLibApplication.getInstances().getApplication()));
        build.addInterceptor(new SaveCookiesInterceptor(AppLibApplication.getInstances().getApplication()));
        return this;
    }

}
