package com.zalsalix.civaonlineteacher.widget.calendar;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

/**
 * A day of the month calendar: year, month (1 to 12) and day. A new instance holds today.
 */
public class CalendarDate implements Serializable {
    private int year;
    private int month;
    private int day;

    public CalendarDate() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** The date as "yyyy-MM-dd". */
    public String getDateString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /** The first day of the month that lies offset months away from this date's month. */
    public CalendarDate firstOfMonth(int offset) {
        int m = year * 12 + (month - 1) + offset;
        return new CalendarDate(m / 12, m % 12 + 1, 1);
    }

    /** Months from this date's month to the other date's month. */
    public int monthsTo(CalendarDate other) {
        return (other.year * 12 + other.month) - (year * 12 + month);
    }

    /** The key of this day in the mark data: "yyyy-M-d", without leading zeros. */
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate d = (CalendarDate) o;
        return d.year == year && d.month == month && d.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }
}
