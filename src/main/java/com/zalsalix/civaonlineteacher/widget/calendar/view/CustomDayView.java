/*
 * Renders a calendar day by using itself as a stamp. drawDay fills in the inflated date text and
 * mark for one day, lays the whole view out at the cell's size and draws it onto the calendar's
 * canvas at the cell's corner. One instance can draw every cell in turn, because each call resets
 * the text, color, background and mark.
 */
package com.zalsalix.civaonlineteacher.widget.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.widget.calendar.CalendarDate;
import com.zalsalix.civaonlineteacher.widget.calendar.interfaces.IDayRenderer;

/**
 * Day cell of the month calendar, drawn from a layout holding calendar_date_tv and calendar_mark:
 * the day number, a dot for marked days, and the selected background behind the selected day.
 */
@SuppressLint("ViewConstructor")
public class CustomDayView extends RelativeLayout implements IDayRenderer {
    private final TextView dateTv;
    private final View mark;
    private Drawable selectedBackground;

    public CustomDayView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        dateTv = findViewById(R.id.calendar_date_tv);
        mark = findViewById(R.id.calendar_mark);
        // Default background for the selected day; setSelectedBackground replaces it.
        selectedBackground = ContextCompat.getDrawable(context, R.drawable.calendar_selected_bg);
    }

    public void setSelectedBackground(Drawable selectedBackground) {
        this.selectedBackground = selectedBackground;
    }

    @Override
    public void drawDay(Canvas canvas, Rect cell, CalendarDate date, int state, boolean marked) {
        dateTv.setText(String.valueOf(date.getDay()));
        switch (state) {
            case STATE_SELECTED:
                dateTv.setTextColor(Color.WHITE);
                // Only this branch sets a background; every other branch clears it, so one cell's
                // background never carries into the next.
                dateTv.setBackground(selectedBackground);
                break;
            case STATE_TODAY:
                dateTv.setTextColor(Color.parseColor("#FF2E8BEF"));
                dateTv.setBackground(null);
                break;
            case STATE_OTHER_MONTH:
                dateTv.setTextColor(Color.parseColor("#FFBBBBBB"));
                dateTv.setBackground(null);
                break;
            default:
                dateTv.setTextColor(Color.parseColor("#FF333333"));
                dateTv.setBackground(null);
                break;
        }
        // Other-month days never show the mark. INVISIBLE, unlike GONE, keeps the mark's space, so
        // the layout is the same for marked and unmarked days.
        mark.setVisibility(marked && state != STATE_OTHER_MONTH ? VISIBLE : INVISIBLE);
        // Measured and laid out on each call so the children are positioned for this cell's size.
        measure(MeasureSpec.makeMeasureSpec(cell.width(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cell.height(), MeasureSpec.EXACTLY));
        layout(0, 0, cell.width(), cell.height());
        // save and restore keep this translation from shifting the next cell.
        canvas.save();
        canvas.translate(cell.left, cell.top);
        draw(canvas);
        canvas.restore();
    }
}
