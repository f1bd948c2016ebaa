/*
 * Logs errors under one fixed tag; a null message is logged as the text "null".
 */
package com.drarovik.commonutil.commonutils.videoview.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "CommonUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
