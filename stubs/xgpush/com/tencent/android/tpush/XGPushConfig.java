// Stand-in for XG push (com.tencent.android.tpush, Tencent's push service; no registry serves it):
// the device token. No push cloud is reached: the token is made once on the device and kept.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushConfig {
    static final String PREFS = "xg_push_stand_in";
    static final String KEY_TOKEN = "token";

    public static String getToken(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = sp.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
