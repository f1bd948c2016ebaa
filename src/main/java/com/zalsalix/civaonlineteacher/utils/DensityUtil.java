package com.zalsalix.civaonlineteacher.utils;

import android.content.Context;

/**
 * dp to pixel conversion for the screen the context shows on.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
