package com.zalsalix.civaonlineteacher.widget.calendar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of month calendars. Page CURRENT_DAY_INDEX shows the month the adapter starts on; the
 * pages before and after it the months before and after.
 */
public class MonthPager extends ViewPager {
    public static final int CURRENT_DAY_INDEX = 1000;

    private int viewHeight;

    /** Page changes of the month pager (the pager's own listener under its name). */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fixes the height of the pager in pixels. */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    /** Height of one week row. */
    public int getCellHeight() {
        int h = viewHeight > 0 ? viewHeight : getHeight();
        return h / Calendar.ROWS;
    }

    /** Turns offset months forward (negative: back). */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
