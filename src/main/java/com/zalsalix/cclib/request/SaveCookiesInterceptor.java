/*
 * After each response, merges the name=value pairs of its Set-Cookie headers with the string
 * stored for the request's host and writes the result back, where AddCookiesInterceptor reads it.
 */
package com.zalsalix.cclib.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
        // Without Set-Cookie headers the stored string stays as it is.
        if (!setCookies.isEmpty()) {
            StringBuilder cookie = new StringBuilder();
            Set<String> names = new HashSet<>();
            for (String setCookie : setCookies) {
                // Only the text before the first semicolon is kept, dropping attributes such as
                // Path or Expires.
                String pair = setCookie.split(";")[0];
                if (!TextUtils.isEmpty(pair)) {
                    if (cookie.length() > 0) {
                        cookie.append("; ");
                    }
                    cookie.append(pair);
                    // Names of the new pairs, so older values of the same cookies are left out
                    // below.
                    names.add(pair.split("=")[0].trim());
                }
            }
            SharedPreferences prefs = context.getSharedPreferences(AddCookiesInterceptor.COOKIE_PREF, Context.MODE_PRIVATE);
            // Example: new headers "a=1; Path=/" and "b=2" with stored "a=0; c=3" give "a=1; b=2;
            // c=3". An empty stored string splits into one empty entry, which the name check
            // skips.
            for (String old : prefs.getString(request.url().host(), "").split(";")) {
                String name = old.split("=")[0].trim();
                if (!name.isEmpty() && !names.contains(name)) {
                    if (cookie.length() > 0) {
                        cookie.append("; ");
                    }
                    cookie.append(old.trim());
                }
            }
            // apply writes to disk in the background, but the in-memory value is seen by the next
            // request at once.
            prefs.edit().putString(request.url().host(), cookie.toString()).apply();
        }
        return response;
    }
}
