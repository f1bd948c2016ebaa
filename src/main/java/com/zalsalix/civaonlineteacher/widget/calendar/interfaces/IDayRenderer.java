package com.zalsalix.civaonlineteacher.widget.calendar.interfaces;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.zalsalix.civaonlineteacher.widget.calendar.CalendarDate;

/**
 * Draws one day cell of the month calendar.
 */
public interface IDayRenderer {
    int STATE_CURRENT_MONTH = 0;
    int STATE_OTHER_MONTH = 1;
    int STATE_SELECTED = 2;
    int STATE_TODAY = 3;

    /**
     * Draws date into cell; state is one of the STATE_ values, marked tells whether the mark data
     * holds the day.
     */
    void drawDay(Canvas canvas, Rect cell, CalendarDate date, int state, boolean marked);
}
