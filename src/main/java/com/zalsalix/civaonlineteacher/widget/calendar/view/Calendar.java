/*
 * Draws one month as a fixed 6-by-7 grid of days and turns a tap into a selected date. dateAt maps
 * a cell to a date from the month's first weekday and the adapter's week start. onDraw gives each
 * cell a state and mark flag and hands it to the adapter's day renderer. onTouchEvent reports the
 * tapped date and its month offset to the adapter's onClickDate. showMonth sets the seed and the
 * pager position that the adapter reads back.
 */
package com.zalsalix.civaonlineteacher.widget.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.zalsalix.civaonlineteacher.widget.calendar.CalendarDate;
import com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarAttr;
import com.zalsalix.civaonlineteacher.widget.calendar.component.CalendarViewAdapter;
import com.zalsalix.civaonlineteacher.widget.calendar.interfaces.IDayRenderer;

import java.util.Map;

/**
 * One page of the month calendar: the month of its seed date in a grid of 6 weeks by 7 days,
 * each day drawn by the adapter's day renderer. A tap selects the day.
 */
@SuppressLint("ViewConstructor")
public class Calendar extends View {
    public static final int ROWS = 6;
    public static final int COLUMNS = 7;

    private final CalendarViewAdapter owner;
    private CalendarDate seedDate = new CalendarDate().firstOfMonth(0);
    private int position;
    private final Rect cell = new Rect();

    public Calendar(Context context, CalendarViewAdapter owner) {
        super(context);
        this.owner = owner;
    }

    /** The first day of the month this page shows. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void showMonth(CalendarDate seed, int position) {
        // Normalised to day 1 so dateAt can count cells from the 1st.
        this.seedDate = seed.firstOfMonth(0);
        this.position = position;
        invalidate();
    }

    public int getPosition() {
        return position;
    }

    public int getCellHeight() {
        return getHeight() / ROWS;
    }

    /** The date in the given cell; cells before and after the month hold the days around it. */
    public CalendarDate dateAt(int row, int column) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear drops the current time, so only year, month and day 1 are set.
        c.clear();
        c.set(seedDate.getYear(), seedDate.getMonth() - 1, 1);
        // Cells before the 1st: 0 for a month starting on Sunday, 3 for one starting on Wednesday.
        int first = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        if (owner.getWeekArrayType() == CalendarAttr.WeekArrayType.Monday) {
            // With Monday first, Wednesday's 3 becomes (3 + 6) % 7 = 2 and Sunday's 0 becomes 6.
            first = (first + 6) % 7;
        }
        // With a lead of 2, cell (0,0) is two days before the 1st and cell (0,2) is the 1st. The
        // Calendar carries over into the neighbouring month and year.
        c.add(java.util.Calendar.DAY_OF_MONTH, row * COLUMNS + column - first);
        return new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() / COLUMNS;
        int h = getHeight() / ROWS;
        if (w <= 0 || h <= 0) {
            return;
        }
        Map<String, String> marks = owner.getMarkData();
        CalendarDate today = new CalendarDate();
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                CalendarDate date = dateAt(row, column);
                int state;
                // Other-month days outrank selection and today, so the selected day shows as
                // selected only inside its own month's block.
                if (date.getMonth() != seedDate.getMonth()) {
                    state = IDayRenderer.STATE_OTHER_MONTH;
                } else if (date.equals(owner.getSelectedDate())) {
                    state = IDayRenderer.STATE_SELECTED;
                } else if (date.equals(today)) {
                    state = IDayRenderer.STATE_TODAY;
                } else {
                    state = IDayRenderer.STATE_CURRENT_MONTH;
                }
                cell.set(column * w, row * h, (column + 1) * w, (row + 1) * h);
                // Mark keys use toString's "yyyy-M-d" form; a null map marks nothing.
                owner.getDayRenderer().drawDay(canvas, cell, date, state,
                        marks != null && marks.containsKey(date.toString()));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int w = getWidth() / COLUMNS;
        int h = getHeight() / ROWS;
        if (w <= 0 || h <= 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Clamped so a touch on the far edge stays in the last column or row.
            int column = Math.min(COLUMNS - 1, Math.max(0, (int) (event.getX() / w)));
            int row = Math.min(ROWS - 1, Math.max(0, (int) (event.getY() / h)));
            // Measured from the 1st, monthsTo gives -1 or 1 for a day shown from a neighbouring
            // month and 0 within the month.
            owner.onClickDate(dateAt(row, column), seedDate.monthsTo(dateAt(row, column)));
            performClick();
        }
        // Consuming every event, ACTION_DOWN included, is what makes ACTION_UP arrive.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
