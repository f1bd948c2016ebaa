package com.zalsalix.cclib.request;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Stores the Set-Cookie values of each answer under its host, for AddCookiesInterceptor.
 */
public class SaveCookiesInterceptor implements Interceptor {

    private final Context context;

    public SaveCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);
        List<String> setCookies = response.headers("Set-Cookie");
        if (!setCookies.isEmpty()) {
            StringBuilder cookie = new StringBuilder();
            for (String setCookie : setCookies) {
                String pair = setCookie.split(";")[0];
                if (!TextUtils.isEmpty(pair)) {
                    if (cookie.length() > 0) {
                        cookie.append("; ");
                    }
                    cookie.append(pair);
                }
            }
            context.getSharedPreferences(AddCookiesInterceptor.COOKIE_PREF, Context.MODE_PRIVATE)
                    .edit().putString(request.url().host(), cookie.toString()).apply();
        }
        return response;
    }
}
