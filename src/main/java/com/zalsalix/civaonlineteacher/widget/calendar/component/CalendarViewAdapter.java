package com.zalsalix.civaonlineteacher.widget.calendar.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zalsalix.civaonlineteacher.widget.calendar.CalendarDate;
import com.zalsalix.civaonlineteacher.widget.calendar.interfaces.IDayRenderer;
import com.zalsalix.civaonlineteacher.widget.calendar.interfaces.OnSelectDateListener;
import com.zalsalix.civaonlineteacher.widget.calendar.view.Calendar;
import com.zalsalix.civaonlineteacher.widget.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages of the month calendar. Three calendar views are reused for the pages around the one
 * shown; page MonthPager.CURRENT_DAY_INDEX starts on this month. Holds the selected day and the
 * marked days ("yyyy-M-d" keys) that every page draws.
 */
public class CalendarViewAdapter extends PagerAdapter {

    /** Told when the calendar switches between month and week rows. */
    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final OnSelectDateListener onSelectDateListener;
    private final CalendarAttr attr = new CalendarAttr();
    private final IDayRenderer dayRenderer;
    private CalendarDate selectedDate = new CalendarDate();
    /** The month shown on page CURRENT_DAY_INDEX. */
    private CalendarDate anchor = new CalendarDate().firstOfMonth(0);
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;
    private HashMap<String, String> markData = new HashMap<>();
    private OnCalendarTypeChanged onCalendarTypeChanged;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType, CalendarAttr.WeekArrayType weekArrayType,
                               IDayRenderer dayRenderer) {
        this.onSelectDateListener = onSelectDateListener;
        this.dayRenderer = dayRenderer;
        attr.setCalendarType(calendarType);
        attr.setWeekArrayType(weekArrayType);
        for (int i = 0; i < 3; i++) {
            calendars.add(new Calendar(context, this));
        }
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.showMonth(anchor.firstOfMonth(position - MonthPager.CURRENT_DAY_INDEX), position);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Calendar calendar = (Calendar) object;
        if (calendar.getPosition() == position) {
            container.removeView(calendar);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }

    /** The three reused calendar pages; page p is pagers[p % 3]. */
    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    /** Selects date and moves the page on screen to its month. */
    public void notifyDataChanged(CalendarDate date) {
        selectedDate = date;
        anchor = date.firstOfMonth(MonthPager.CURRENT_DAY_INDEX - currentPosition);
        for (Calendar calendar : calendars) {
            calendar.showMonth(anchor.firstOfMonth(calendar.getPosition() - MonthPager.CURRENT_DAY_INDEX),
                    calendar.getPosition());
        }
    }

    /** Called by a page when a day is tapped; offset is the months from the page to the day. */
    public void onClickDate(CalendarDate date, int offset) {
        selectedDate = date;
        invalidateCurrentCalendar();
        if (onSelectDateListener != null) {
            onSelectDateListener.onSelectDate(date);
            if (offset != 0) {
                onSelectDateListener.onSelectOtherMonth(offset);
            }
        }
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    public HashMap<String, String> getMarkData() {
        return markData;
    }

    public void setMarkData(HashMap<String, String> markData) {
        this.markData = markData;
    }

    /** Redraws the pages, e.g. after new mark data. */
    public void invalidateCurrentCalendar() {
        for (Calendar calendar : calendars) {
            calendar.invalidate();
        }
    }

    public CalendarAttr.WeekArrayType getWeekArrayType() {
        return attr.getWeekArrayType();
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return attr.getCalendarType();
    }

    public IDayRenderer getDayRenderer() {
        return dayRenderer;
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged onCalendarTypeChanged) {
        this.onCalendarTypeChanged = onCalendarTypeChanged;
    }
}
