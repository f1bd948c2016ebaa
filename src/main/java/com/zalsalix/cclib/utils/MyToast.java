package com.zalsalix.cclib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * <p>Title: MyToast.java</p>
 * <p>Description: 单例模式处理toast弹出效果</p>
 */

public class MyToast {
    /**
     * One process-wide instance holds a single Toast, so a new message replaces the current text
     * instead of queuing another toast.
     */
    public static MyToast instance;
    private String mTempStr = "";
    private int mTempInt = 0;

    private MyToast() {
    }

    public static MyToast getInsance() {
        if (instance == null) {
            instance = new MyToast();
        }
        return instance;
    }

    private Toast toast = null;

    /**
     * @param context
     * @param strInfo
     * @param intTime 0 or 1  0:short  1:long
     */
    public void show(Context context, String strInfo, int intTime) {
        // The first call creates the Toast with the application context of the given context.
        // Later calls reuse it whatever context they pass.
        if (toast == null) {
            mTempStr = strInfo;
            toast = Toast.makeText(context.getApplicationContext(), strInfo, intTime);
        } else {
            // The same text twice in a row is swallowed once and clears the memory, so a third
            // identical call shows again.
            if (mTempStr.equals(strInfo)) {
                mTempStr = "";
                return;
            }
            toast.setText(strInfo);
            toast.setDuration(intTime);
            mTempStr = strInfo;
        }
        toast.show();
    }

    /**
     * @param context
     * @param intInfo
     * @param intTime 0 / 1
     */

    public void show(Context context, int intInfo, int intTime) {
        // intInfo is a string resource id, read by makeText and setText as a resource.
        if (toast == null) {
            mTempInt = intInfo;
            toast = Toast.makeText(context.getApplicationContext(), intInfo, intTime);
        } else {
            if (mTempInt == intInfo) {
                mTempInt = 0;
                return;
            }
            toast.setText(intInfo);
            toast.setDuration(intTime);
            mTempInt = intInfo;
        }
        toast.show();
    }
}
