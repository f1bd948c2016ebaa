/*
 * Adds the cookie string stored for the request's host as its Cookie header before passing the
 * request on.
 */
package com.zalsalix.cclib.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sends the cookies that SaveCookiesInterceptor stored for the request's host.
 */
public class AddCookiesInterceptor implements Interceptor {

    /**
     * Preference file shared with SaveCookiesInterceptor, one entry per host.
     */
    static final String COOKIE_PREF = "cookies_prefs";

    private final Context context;

    public AddCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        SharedPreferences sp = context.getSharedPreferences(COOKIE_PREF, Context.MODE_PRIVATE);
        // Keyed by host alone, so every path and port of a host shares one cookie string.
        String cookie = sp.getString(request.url().host(), "");
        if (TextUtils.isEmpty(cookie)) {
            return chain.proceed(request);
        }
        // header replaces any Cookie header the request already had.
        return chain.proceed(request.newBuilder().header("Cookie", cookie).build());
    }
}
