// Stand-in for XG push (com.tencent.android.tpush, Tencent's push service; no registry serves it):
// registering and binding an account succeed locally with the device token of XGPushConfig; the
// result also goes to the app's XGPushBaseReceiver as a broadcast (XGPushBaseReceiver.ACTION).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;

public class XGPushManager {
    static final String KEY_ACCOUNT = "account";

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        bindAccount(context, account, callback);
    }

    public static void bindAccount(Context context, String account) {
        bindAccount(context, account, null);
    }

    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        context.getApplicationContext().getSharedPreferences(XGPushConfig.PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY_ACCOUNT, account).apply();
        if (callback != null) {
            // The callback runs at once on the caller's thread, before bindAccount returns, while
            // XG push calls it later, after its server answers.
            callback.onSuccess(token, 0);
        }
        Intent intent = result(context, XGPushBaseReceiver.TYPE_REGISTER);
        intent.putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token);
        intent.putExtra(XGPushBaseReceiver.EXTRA_ACCOUNT, account);
        context.sendBroadcast(intent);
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        // Only the stored account is removed; the token stays in the preferences, so a later
        // getToken or registerPush returns the same value.
        delAccount(context);
        if (callback != null) {
            callback.onSuccess(XGPushConfig.getToken(context), 0);
        }
        context.sendBroadcast(result(context, XGPushBaseReceiver.TYPE_UNREGISTER));
    }

    public static void delAllAccount(Context context, XGIOperateCallback callback) {
        delAccount(context);
        if (callback != null) {
            callback.onSuccess(XGPushConfig.getToken(context), 0);
        }
    }

    private static void delAccount(Context context) {
        context.getApplicationContext().getSharedPreferences(XGPushConfig.PREFS, Context.MODE_PRIVATE)
                .edit().remove(KEY_ACCOUNT).apply();
    }

    private static Intent result(Context context, String type) {
        Intent intent = new Intent(XGPushBaseReceiver.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(XGPushBaseReceiver.EXTRA_TYPE, type);
        intent.putExtra(XGPushBaseReceiver.EXTRA_ERR_CODE, 0);
        return intent;
    }
}
