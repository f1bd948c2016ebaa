/*
 * Formats millisecond timestamps with SimpleDateFormat in the default time zone; getDateString
 * returns an empty string for zero instead of the epoch date.
 */
package com.zalsalix.cclog.util;

import java.text.SimpleDateFormat;

public class DateUtils {
    public static String getDay(long currMils) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(currMils);
    }

    public static String getDateString(long millis, String format) {
        if (millis != 0) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(millis);
        }
        return "";
    }

}
