package com.zalsalix.civaonlineteacher.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Lets a one-line title scroll when it is longer than its view.
 */
public class MarqueeUtil {

    public static void setTextMarquee(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.setHorizontallyScrolling(true);
        textView.setSelected(true);
    }
}
