package com.zalsalix.civaonlineteacher.widget.calendar.interfaces;

import com.zalsalix.civaonlineteacher.widget.calendar.CalendarDate;

/**
 * Told when a day of the calendar is tapped; a day of the month before or after also asks to
 * turn the pager by offset months.
 */
public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
