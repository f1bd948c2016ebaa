// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which no registry serves:
// which wheels the dialog shows.
package com.jzxiang.pickerview.data;

public enum Type {
    // year, month, day, hour, minute
    ALL,
    YEAR_MONTH_DAY,
    YEAR_MONTH
}
