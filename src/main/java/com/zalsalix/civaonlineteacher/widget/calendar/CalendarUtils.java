package com.zalsalix.civaonlineteacher.widget.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers of the month calendar.
 */
public class CalendarUtils {

    private CalendarUtils() {
    }

    /** dp to pixels for the screen of the context. */
    public static int dpi2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Brings the list under the calendar back to its first row: a list scrolls there smoothly,
     * another view is scrolled to y within duration milliseconds.
     */
    public static void scrollTo(ViewGroup parent, final View child, int y, int duration) {
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).smoothScrollToPosition(0);
        } else if (child != null) {
            android.animation.ObjectAnimator.ofInt(child, "scrollY", child.getScrollY(), y)
                    .setDuration(duration).start();
        }
        if (parent != null) {
            parent.requestLayout();
        }
    }
}
