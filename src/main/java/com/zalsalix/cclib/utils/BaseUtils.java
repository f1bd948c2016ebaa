/*
 * Stateless helpers that read display metrics, window flags and Build fields, plus a hit test of a
 * touch against the focused text field.
 */
package com.zalsalix.cclib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

public class BaseUtils {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5 = 23.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void KEEP_SCREEN_ON(Activity activity) {
        // The flag lasts while this window is shown, until KEEP_SCREEN_OFF clears it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void KEEP_SCREEN_OFF(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * True when the focused view is an EditText and the touch falls outside it, i.e. the soft
     * keyboard should go.
     */
    public static boolean isShouldHideInput(View focused, MotionEvent event) {
        if (focused instanceof EditText) {
            int[] location = {0, 0};
            // These are window coordinates, so the event's x and y must also be relative to the
            // window for the test to hold.
            focused.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + focused.getWidth();
            int bottom = top + focused.getHeight();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // Any other focused view, null included, keeps the keyboard.
        return false;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
