/*
 * Converts between strings, Date, Calendar and millisecond values in the default time zone, and
 * answers questions about the current time or a given time string. Most methods build a new
 * SimpleDateFormat on each call, while a middle group reuses five static formatter fields.
 * String-based checks such as dayOfWeek, is12HourBefore and isWorkTime go through str2Calendar,
 * which goes through str2Date, so a string that cannot be parsed there gives a null Calendar.
 * Methods that need the current time with Monday as the first weekday start from calendar().
 */
package com.zalsalix.cclib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * All members are static except the five Date-taking methods getYear, getMonth, getWeek, getDay
 * and getDayDiff, which need an instance.
 */
public class DateUtils {

    /**
     * Default pattern that str2Date and date2Str apply when the caller passes a null or empty
     * pattern.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 字符串转Date类
     * @param dateStr
     * @return
     */
    public static Date str2Date(String dateStr) {
        // Passes a null pattern, so dateStr must match FORMAT.
        return str2Date(dateStr, null);
    }

    /**
     * 字符串转Date类 pattern格式化 yyyy-MM-dd HH:mm:ss
     * @param dateStr
     * @return
     */
    public static Date str2Date(String dateStr, String pattern) {
        // Null or empty input returns null without creating a formatter.
        if (dateStr == null || dateStr.length() == 0) {
            return null;
        }
        if (pattern == null || pattern.length() == 0) {
            pattern = FORMAT;
        }
        // A new formatter on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = null;
        // Any parse failure is printed and leaves date null, so callers get null rather than an
        // exception; DateFormat.parse(String) also accepts text that has extra characters after a
        // full match.
        try {
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取 pattern 时间格式
     * @param dateTime
     * @param pattern
     */
    public static String Cal2Str(Calendar dateTime, String pattern){
        // A null calendar gives null and an empty pattern falls back to FORMAT, through date2Str.
        return date2Str(dateTime,pattern);
    }
    /**
     * 将字符串转成Calendar类
     * @param dateStr
     * @return
     */
    public static Calendar str2Calendar(String dateStr) {
        // Uses FORMAT, so the string must contain a full date and time.
        return str2Calendar(dateStr, null);
    }

    /**
     * 将字符串转成Calendar类
     * @param dateStr
     * @param format
     * @return
     */
    public static Calendar str2Calendar(String dateStr, String format) {
        // Returns null when parsing yields null, so callers below that call get() on the result
        // need a string that parses.
        Date date = str2Date(dateStr, format);
        if (date == null) {
            return null;
        }
        // setTime moves the parsed instant into a calendar built with the default zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 将时间转为毫秒
     *
     * @param dateStr
     * @param format
     * @return
     */
    public static long getLongMillis(String dateStr, String format) {
        // str2Calendar returns null for empty or unparsable input, so this method needs a string
        // that parses with format, or with FORMAT when format is empty.
        Calendar calendar = str2Calendar(dateStr, format);
        return calendar.getTimeInMillis();
    }

    /**
     * 将Calendar类转成字符串 默认格式yyyy-MM-dd HH:mm:ss
     * @param calendar
     * @return
     */
    public static String date2Str(Calendar calendar) {
        // A null format falls through to FORMAT in date2Str(Date, String).
        return date2Str(calendar, null);
    }

    /**
     * 将Calendar类转成字符串
     * @param calendar
     * @param format 格式化样式 eg:yyyy-MM-dd
     * @return
     */
    public static String date2Str(Calendar calendar, String format) {
        if (calendar == null) {
            return null;
        }
        // Unwraps to a Date so that only one overload handles the format default.
        return date2Str(calendar.getTime(), format);
    }

    /**
     * 将Date类类转成字符串
     * @param date
     * @return
     */
    public static String date2Str(Date date) {
        // Formats with FORMAT, giving zero-padded fields.
        return date2Str(date, null);
    }

    /**
     * 将日期类型转成
     * @param date
     * @param format
     * @return
     */
    public static String date2Str(Date date, String format) {
        if (date == null) {
            return null;
        }
        // An empty or null format falls back to FORMAT, the same rule str2Date uses.
        if (format == null || format.length() == 0) {
            format = FORMAT;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 获取当前系统时间
     */
    public static String getCurDateStr() {
        Calendar calendar = Calendar.getInstance();
        java.util.Date date = new java.util.Date();
        calendar.setTime(date);
        StringBuffer dateStr = new StringBuffer();
        // Fields are appended without zero padding as year-month-day-hour:minute:second, and MONTH
        // is 0-based, hence the +1; e.g. month index 2, hour 9 and minute 5 become -3- and 9:5,
        // unlike getCurDateStr(format).
        dateStr.append(calendar.get(Calendar.YEAR)).append("-").append(calendar.get(Calendar.MONTH) + 1).append("-").
                append(calendar.get(Calendar.DAY_OF_MONTH)).append("-").append(calendar.get(Calendar.HOUR_OF_DAY)).
                append(":").append(calendar.get(Calendar.MINUTE)).append(":").append(calendar.get(Calendar.SECOND));
        return dateStr.toString();
    }

    /**
     * @param format eg: yyyy-MM-dd
     * @return
     */
    public static String getCurDateStr(String format) {
        // A null or empty format gives FORMAT through date2Str.
        return date2Str(Calendar.getInstance(), format);
    }

    /**
     * @param milSe 毫秒数
     */
    public static String getMillon(long milSe) {

        // DateFormat.format(Object) accepts the long because it formats a Number as epoch
        // milliseconds; the result is zero-padded and dash-separated down to seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return sdf.format(milSe);
    }

    /**
     * @param milSe 毫秒数
     */
    public static String getAllNoSecond(long milSe) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // Chinese year, month and day markers followed by hour and minute, with no seconds.
        return sdf.format(milSe);
    }

    /**
     * @return 不带秒 的格式化后的时间
     */
    public static String getAllNoMillis(long milSe) {
        // Slash-separated date with hour and minute, with no seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return sdf.format(milSe);
    }

    /**
     * @param milSe 毫秒数
     */
    public static String getDateString(long milSe, String type) {
        // Zero is treated as unset and gives an empty string; negative values are formatted as
        // usual.
        if (milSe == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        // type is used as given, so a null or malformed pattern fails in the SimpleDateFormat
        // constructor.
        return sdf.format(milSe);
    }

    /**
     * @param milSe 毫秒数
     */
    public static String getDay(long milSe) {

        // Date only, in the default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(milSe);
    }

    /**
     * @param milSe 毫秒数
     * @return 几号
     */
    public static int getIntDay(long milSe) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        // Formats the two-digit day and parses it back, e.g. "07" becomes 7; getIntMonth,
        // getIntYear, getHour and getMin work the same way.
        return Integer.valueOf(sdf.format(milSe));
    }

    /**
     * @param milSe 毫秒数
     * @return 几月
     */
    public static int getIntMonth(long milSe) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        // MM gives 1 to 12, unlike Calendar.MONTH, which is 0-based.
        return Integer.valueOf(sdf.format(milSe));
    }

    /**
     * @param milSe 毫秒数
     * @return 几年
     */
    public static int getIntYear(long milSe) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return Integer.valueOf(sdf.format(milSe));
    }

    /**
     * @param milSe 毫秒数
     * @return 几点
     */
    public static int getHour(long milSe) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        // HH is the 24-hour clock, 0 to 23.
        return Integer.valueOf(sdf.format(milSe));
    }
    /**
     * @param milSe 毫秒数
     * @return 几分
     */
    public static int getMin(long milSe) {

        SimpleDateFormat sdf = new SimpleDateFormat("mm");
        return Integer.valueOf(sdf.format(milSe));
    }

    /**
     * @param milSe 毫秒数
     * @return 几日
     */
    public static String getDayNoYear(long milSe) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        // Month and day with a dash; converTime uses the slash form below.
        return sdf.format(milSe);
    }

    /**
     * @param milSe 毫秒数
     * @return 几日
     */
    public static String getDayNoYear_secend(long milSe) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        return sdf.format(milSe);
    }
    /**
     * @param milSe 毫秒数
     */
    public static String getSMillon(long milSe) {

        // Same layout as getMillon with milliseconds added as a third-to-last dash field.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
        return sdf.format(milSe);
    }

    /**
     * Formatters shared by the methods below; parseDatetime(String, String) clones datetimeFormat
     * instead of changing it.
     */
    static private final SimpleDateFormat datetimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    static private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    static private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/MM/dd");
    static private final SimpleDateFormat datetimeFormat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");


    /**
     * 获得日、时
     *
     * @param milSe
     * @return
     */
    public static String getDayAndTime(long milSe) {
        // Uses the shared slash date-time formatter.
        return datetimeFormat1.format(milSe);
    }

    /**
     * @param milSe 毫秒数
     * @return 几时
     */
    public static String getTimeHour(long milSe) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(milSe);
    }

    /**
     * 字符串按指定格式转日期
     *
     * @param mdate
     * @return
     */
    public static Date StringToDate(String mdate, String formatStr) {
        // Only ParseException is caught and printed, giving null; unlike str2Date, there is no
        // default pattern and no empty-input check.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);

        Date date = null;
        try {
            date = sdf.parse(mdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * @return 距当前时间的描述, 超过28天时为 MM/dd
     */
    public static String converTime(long timestamp) {
        // Both values are cut to whole seconds before subtracting, so timeGap and every threshold
        // below are in seconds.
        long currentSeconds = System.currentTimeMillis() / 1000;
        timestamp = timestamp / 1000;
        long timeGap = currentSeconds - timestamp;
        String timeStr = null;
        // Gaps over 28 days (2419200 s) show month/day through getDayNoYear_secend.
        if (timeGap > 4 * 7 * 86400) {
            timeStr = getDayNoYear_secend(timestamp * 1000);
        } else if (timeGap > 86400 && timeGap <= 4 * 7 * 86400) {// 1天-28天内
            // E.g. a gap of 90000 s gives 90000 / 86400 = 1, so "1天前".
            timeStr = timeGap / 86400 + "天前";

        }
        else if (timeGap > 3600 && timeGap <= 86400) {// 1小时-24小时内
            timeStr = timeGap / 3600 + "小时前";

        }
        else if (timeGap > 60 && timeGap <= 3600) {// 1分钟-59分钟内
            // E.g. a gap of 150 s gives 150 / 60 = 2, so "2分钟前".
            timeStr = timeGap / 60 + "分钟前";

        }
        else {
            // Gaps of 60 s or less, including future timestamps with a negative gap, show "刚刚".
            timeStr = "刚刚";

        }
        return timeStr;

    }


    /**
     * 返回标准时间
     *
     * @param timeSec
     * @return
     */
    public static String getStandardTime(long timeSec) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");

        // timeSec is in seconds, hence the * 1000.
        Date date = new Date(timeSec * 1000);

        format.format(date);

        return format.format(date);
    }


    /**
     * Return current data time String with format "yyyy-MM-dd HH:mm:ss".
     *
     * @return
     */
    static public String currentDatetime() {
        // now() is formatted with the shared datetimeFormat.
        return datetimeFormat.format(now());
    }

    /**
     * Format date to String with format "yyyy-MM-dd HH:mm:ss".
     *
     * @param date
     * @return 格式化时间
     */
    static public String formatDatetime(Date date) {
        return datetimeFormat.format(date);
    }

    /**
     * Return current date String with format "yyyy/MM/dd".
     *
     * @return
     */
    static public String currentDay() {
        // Slash-separated date of the current moment.
        return dayFormat.format(now());
    }

    /**
     * Return current time String with format "HH:mm:ss".
     *
     * @return
     */
    static public String currentTime() {
        return timeFormat.format(now());
    }

    /**
     * Return current date String with format "yyyy-MM-dd".
     *
     * @return
     */
    static public String currentDateOfTime() {
        return dateFormat.format(now());
    }

    static public String getCalendarDay(Calendar c) {
        // Uses a new formatter with the same pattern as the shared dayFormat.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        return df.format(c.getTime());
    }

    /**
     * Format time to String with format "HH:mm:ss".
     */
    static public String formatTime(Date date) {
        return timeFormat.format(date);
    }

    /**
     * @return 当前时间
     */
    static public Date now() {
        return new Date();
    }

    /**
     * 从系统获取当前时间日历.
     *
     * @return 当前时间日历
     */
    public static Calendar calendar() {
        // Chinese locale with Monday set as the first day of the week; weekDay() relies on this
        // setting.
        Calendar c = GregorianCalendar.getInstance(Locale.CHINESE);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        return c;
    }

    /**
     * @return 当前时间 毫秒数
     */
    static public long millis() {
        return System.currentTimeMillis();
    }

    /**
     * @return 当前 月
     */
    static public int month() {
        // 0-based month, e.g. 0 for January.
        return calendar().get(Calendar.MONTH);
    }

    /**
     * @return 当前 日
     */
    static public int day() {
        // Same value as dayOfMonth().
        return calendar().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * @return 当前 年
     */
    static public int year() {
        return calendar().get(Calendar.YEAR);
    }

    /**
     * @return 当前 月内的天
     */
    static public int dayOfMonth() {
        return calendar().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * @return 当前 当天内的 小时
     */
    static public int hourOfDay() {
        return calendar().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * @return 当前 小时内的 分钟
     */
    static public int minOfHour() {
        return calendar().get(Calendar.MINUTE);
    }

    /**
     * @return 当前周内的天数
     */
    static public int dayOfWeek() {
        // Calendar.DAY_OF_WEEK numbers Sunday as 1 through Saturday as 7, whatever the first day
        // of the week is.
        return calendar().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 根据 时间字符串 返回周内的天数
     *
     * @return 周内的天数
     */
    public static int dayOfWeek(String dateTime, String format) {
        // Needs a parsable dateTime, since str2Calendar returns null otherwise.
        return str2Calendar(dateTime, format).get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 根据时间获得当时年内天数
     *
     * @param dateTime 时间
     * @param format   时间格式
     * @return
     */
    public static int dayOfYear(String dateTime, String format) {
        // 1-based day within the parsed year.
        return str2Calendar(dateTime, format).get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 判断时间是否符合 12
     *
     * @param dateTime 时间
     * @return
     */
    public static boolean is12HourBefore(String dateTime, String format) {
        int dayCount = dayOfWeek(dateTime, format);
        Calendar calendar = str2Calendar(dateTime, format);
        int hourDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minOfHour = calendar.get(Calendar.MINUTE);
        // dayCount 2 to 5 (Monday to Thursday) gives true at any time; Friday (6) gives true only
        // at exactly 9:00, any minute of hours 10 and 11, or exactly 12:00, so 9:30 gives false;
        // Saturday and Sunday give false.
        return dayCount <= 5 && dayCount > 1 || (dayCount == 6 && hourDay > 9 && hourDay < 12) ||
                (dayCount == 6 && hourDay == 9 && minOfHour == 0) ||
                (dayCount == 6 && hourDay == 12 && minOfHour == 0);

    }

    /**
     * 在时间字符串里面判断是否是
     * 在 21 点之后
     *
     * @param dateTime
     * @param format
     * @return
     */
    public static boolean is21HourAfter(String dateTime, String format) {
        int dayCount = dayOfWeek(dateTime, format);
        Calendar calendar = str2Calendar(dateTime, format);
        int hourDay = calendar.get(Calendar.HOUR_OF_DAY);
        // True only for hours 22 and 23, so 21:30 gives false.
        return hourDay > 21;
    }

    public static boolean isWorkTime(String dateTime, String format) {
        // An empty string gives false before parsing; an unparsable non-empty string still reaches
        // str2Calendar and gets null back.
        if (TextUtils.isEmpty(dateTime)) {
            return false;
        }
        Calendar calendar = str2Calendar(dateTime, format);
        int hourDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minOfHour = calendar.get(Calendar.MINUTE);
        // Hours 9 through 20 count at any minute, plus exactly 21:00; e.g. 21:01 gives false.
        if (hourDay >= 9 && hourDay < 21) {
            return true;
        }
        return hourDay == 21 && minOfHour == 0;
    }

    /**
     * 在时间字符串里面判断 是否在早上 6点之前
     *
     * @param dateTime
     * @param format
     * @return
     */
    public static boolean is6HourBefore(String dateTime, String format) {
        if (TextUtils.isEmpty(dateTime)) {
            return false;
        }
        int dayCount = dayOfWeek(dateTime, format);
        Calendar calendar = str2Calendar(dateTime, format);
        int hourDay = calendar.get(Calendar.HOUR_OF_DAY);
        // True for hours 0 to 5.
        return hourDay < 6;
    }

    /**
     * 当前系统时间是否比当前预定时间 提前三天
     *
     * @return
     */
    public static boolean is3DayAfter() {

        // Year, month and day come from three separate currentTimeMillis calls.
        int todayYear = getIntYear(System.currentTimeMillis());
        int todayMonth = getIntMonth(System.currentTimeMillis());
        int todayDay = getIntDay(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        int todayDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // Calendar is lenient, so day + 3 past the month's end rolls over, e.g. day 30 of a 31-day
        // month becomes day 2 of the next month, and late December rolls into the next year.
        calendar.set(todayYear, todayMonth - 1, todayDay + 3);
        int calendarYear = calendar.get(Calendar.YEAR);
        int calendarMonth = calendar.get(Calendar.MONTH);
        int calendarDay = calendar.get(Calendar.DAY_OF_YEAR);
        // 当前系统时间年内最大天数
        int maxCurrentSystemYearDay = getYearLast(todayYear);
        // Same-year example: day 100 moved to day 103 gives 103 - 100 = 3.
        if (calendarYear == todayYear) {
            // 在同一年里判断
            if ((calendarDay - todayDayOfYear) >= 3) {
                return true;
            }
        } else if (calendarYear > todayYear) {
            // 跨到下一年时判断
            if ((maxCurrentSystemYearDay - todayDayOfYear + calendarDay) >= 3) {
                // Cross-year example: day 364 of a 365-day year plus 3 lands on day 2, and 365 -
                // 364 + 2 = 3.
                return true;
            }
        }
        return false;
    }

    /**
     * 获得指定年第一天
     *
     * @param year
     * @return
     */
    public static Date getYearFirst(int year) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so only the year is set, giving January 1 at 00:00:00.000 in
        // the default zone.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        return calendar.getTime();
    }

    /**
     * 根据年份获得该年最后一天在年内的天数
     *
     * @param year
     * @return
     */
    public static int getYearLast(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // roll moves day-of-year back within the same year without changing YEAR, so day 1 wraps
        // to the last day: 365, or 366 in a leap year.
        calendar.roll(Calendar.DAY_OF_YEAR, -1);
        return calendar.get(Calendar.DAY_OF_YEAR);

    }

    /**
     * @return 当前年内的天数
     */
    static public int dayOfYear() {
        return calendar().get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 判断 date1 时候在 date2 之前
     *
     * @param date1
     * @param date2
     */
    static public boolean isBefore(Date date1, Date date2) {
        // Compares at millisecond precision; a null argument throws.
        return date1.before(date2);
    }

    /**
     * 判断 date1 时候在 date2 之后
     *
     * @param date1
     * @param date2
     */
    static public boolean isAfter(Date date1, Date date2) {
        return date1.after(date2);
    }

    /**
     * 判断 date1 等于 date2
     *
     * @param date1
     * @param date2
     */
    static public boolean isEqual(Date date1, Date date2) {
        // compareTo equal to 0 means the same millisecond.
        return date1.compareTo(date2) == 0;
    }

    /**
     * 判断 date 是否与今天是同一天。
     *
     * @param date 需要判断Date对象
     * @return
     */
    public static boolean isEqualDay(Date date) {

        // Round-trips through FORMAT, dropping milliseconds, before reading year, month and day;
        // date must be non-null because date2Str returns null for null.
        Calendar dateCal = str2Calendar(date2Str(date));
        int dateYear = dateCal.get(Calendar.YEAR);
        int dateMonth = dateCal.get(Calendar.MONTH);
        int dateDay = dateCal.get(Calendar.DAY_OF_MONTH);

        Calendar nowCal = Calendar.getInstance();
        int nowYear = nowCal.get(Calendar.YEAR);
        int nowMonth = nowCal.get(Calendar.MONTH);
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);

        if (dateYear == nowYear && dateMonth == nowMonth && dateDay == nowDay) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断 date 在 date1 和 date2 之间
     *
     * @param date1 最早时间
     * @param date2 最晚时间
     * @param date  指定时间
     */
    static public boolean between(Date date1, Date date2, Date date) {
        // Strict at both ends: a date equal to date1 or date2 gives false.
        return date1.before(date) && date2.after(date);
    }

    /**
     * @return 当月中的最后一天
     */
    static public Date lastDayOfMonth() {
        // Starts from calendar(), so the current time in the Chinese locale with Monday first.
        Calendar c = calendar();
        c.set(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        // Moves to the first of the next month; a December value rolls into January of the next
        // year.
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
        // Setting MILLISECOND to -1 steps back one millisecond through leniency, giving
        // 23:59:59.999 on the last day of the current month.
        c.set(Calendar.MILLISECOND, -1);

        return c.getTime();
    }

    /**
     * @return 格式化当前月的最后一天
     */
    static public String formatLastDayOfMonth() {
        return dateFormat.format(lastDayOfMonth());
    }

    /**
     * @return 本月中的第一天
     */
    static public Date firstDayOfMonth() {
        // Midnight at the start of the first of the current month.
        Calendar c = calendar();
        c.set(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * @return 当月中的第一天
     */
    static public String formatFirstDayOfMonth() {
        return dateFormat.format(firstDayOfMonth());
    }

    private static Date weekDay(int dayOfWeek) {
        Calendar c = calendar();
        // Keeps the current week and time of day; with Monday first, sunday() is the Sunday that
        // ends this week, not the one before it.
        c.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return c.getTime();
    }

    /**
     * 获得 本周中的 周五
     *
     * @return
     */
    static public Date friday() {
        return weekDay(Calendar.FRIDAY);
    }

    /**
     * 获得 本周中 周六
     *
     * @return
     */
    static public Date saturday() {
        return weekDay(Calendar.SATURDAY);
    }

    /**
     * 获得 本周中 周日
     *
     * @return
     */
    static public Date sunday() {
        return weekDay(Calendar.SUNDAY);
    }

    /**
     * 根据 String 值 获得 Date 类型
     *
     * @param datetime 传进来格式 yyyy-MM-dd HH:mm:ss
     */
    static public Date parseDatetime(String datetime) throws ParseException {
        // Uses the shared datetimeFormat and throws ParseException instead of returning null.
        return datetimeFormat.parse(datetime);
    }

    /**
     * 根据 String 值 获得 Date 类型
     *
     * @param date 传进来格式 yyyy-MM-dd
     */
    static public Date parseDate(String date) throws ParseException {
        return dateFormat.parse(date);
    }

    /**
     * 根据 String 值 获得 Date 类型
     *
     * @param time 传进来格式 HH:mm:ss
     */
    static public Date parseTime(String time) throws ParseException {
        // Only a time is given, so the date part comes from the epoch day in the default zone.
        return timeFormat.parse(time);
    }

    /**
     * 根据 String 值 获得 Date 类型
     *
     * @param datetime 传进来的时间
     * @param pattern  格式 eg: yyyy/MM/dd HH:mm:ss
     */
    static public Date parseDatetime(String datetime, String pattern) throws ParseException {
        // The clone lets applyPattern change only the copy, so the shared datetimeFormat keeps its
        // pattern for the other methods.
        SimpleDateFormat sdf = (SimpleDateFormat) datetimeFormat.clone();
        sdf.applyPattern(pattern);
        return sdf.parse(datetime);
    }

    /**
     * 将秒数 转化为 时间
     *
     * @param second
     * @return
     */
    public static String parseSecond(int second) {
        // Whole units only, cut down: e.g. 7199 gives 7199 / 3600 = 1, so "1时"; values under 60,
        // negatives included, are shown in seconds.
        if (second >= 60 && second < 3600) {
            return second / 60 + "分";
        } else if (second >= 3600 && second < 3600 * 24) {
            return second / 3600 + "时";
        } else if (second >= 3600 * 24) {
            return second / (3600 * 24) + "天";
        } else {
            return second + "秒";
        }


    }

    /**
     * 比较日期
     *
     * @param date_a 开始日期
     * @param date_b 结束日期
     * @return 1：结束日期在后，-1：结束日期在前，0：相同或解析失败
     */
    public static int compareDate(String date_a, String date_b) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = format.parse(date_a);
            Date dt2 = format.parse(date_b);
            // Returns 1 when date_a is earlier, -1 when it is later, and 0 when they are equal or
            // when either string fails to parse.
            if (dt1.getTime() < dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() > dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 返回年
     *
     * @param date
     * @return
     */
    public int getYear(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

    /**
     * 返回月
     *
     * @param date
     * @return
     */
    public int getMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // +1 turns Calendar's 0-based month into 1 to 12.
        return c.get(Calendar.MONTH) + 1;
    }

    /**
     * 当前日期是一年中的第几周
     *
     * @param date
     * @return
     */
    public int getWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Week numbering follows the default locale's rules, not calendar()'s Monday setting.
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 返回日
     *
     * @param date
     * @return
     */
    public int getDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 返回相差的天数
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public long getDayDiff(Date startDate, Date endDate) {
        long day = 0;
        // Counts 24-hour blocks plus one: equal instants give 1 and an end before the start gives
        // -1; e.g. 36 hours apart gives 36 / 24 + 1 = 2.
        if (endDate.getTime() < startDate.getTime()) {
            day = -1;
        } else if (endDate.getTime() == startDate.getTime()) {
            day = 1;
        } else {
            day = (endDate.getTime() - startDate.getTime()) / (60 * 60 * 1000 * 24) + 1;
        }
        return day;
    }

    /**
     * 返回每个月的最后一天
     *
     * @param year
     * @param month
     * @return
     */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // month is 1-based and is turned into Calendar's 0-based index; the time of day comes from
        // the current time.
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(c.getTime());
    }

    /**
     * 返回每个月的第一天
     *
     * @param year
     * @param month
     * @return
     */
    public static String getFirstDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        // getMinimum for DAY_OF_MONTH is 1.
        c.set(Calendar.DAY_OF_MONTH, c.getMinimum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(c.getTime());
    }

    /**
     * @param date
     * @param number 往前推算所需要的天数
     * @return
     */
    public static String beforNumDay(Date date, int number) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Adds number days, so a negative number moves back; e.g. -7 gives the date one week
        // earlier.
        cal.add(Calendar.DATE, number);
        SimpleDateFormat formator = new SimpleDateFormat("yyyy-MM-dd");
        return formator.format(cal.getTime());
    }

    /**
     * @param date
     * @param number number 往前推算所需要的天数
     * @return
     */
    public static String beforNumberDay(Date date, int number) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, number);
        // Same shift as beforNumDay, formatted without separators.
        SimpleDateFormat formator = new SimpleDateFormat("yyyyMMdd");
        return formator.format(cal.getTime());
    }

    /**
     * @param date
     * @param number 往前推算所需要的天数
     * @return
     */
    public static long beforDateNum(long date, int number) throws ParseException {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        cal.add(Calendar.DATE, number);
        SimpleDateFormat formator = new SimpleDateFormat("yyyy-MM-dd");
        String time = formator.format(new Date(cal.getTimeInMillis()));
        // Formatting then parsing drops the time of day, returning midnight of the shifted day in
        // the default zone.
        return formator.parse(time).getTime();
    }

    /**
     * @param date
     * @param number number 往前推算所需要的天数
     * @return
     */
    public static String beforLongDate(long date, int number) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        cal.add(Calendar.DATE, number);
        SimpleDateFormat formator = new SimpleDateFormat("yyyy-MM-dd");
        return formator.format(new Date(cal.getTimeInMillis()));
    }

    /**
     * @param number number 往前推算所需要的天数
     * @return
     */
    public static String beforStringDate(int number) {
        Calendar cal = Calendar.getInstance();
        long date = System.currentTimeMillis();
        cal.setTimeInMillis(date);
        // Shifts from the current time; a negative number gives a past date.
        cal.add(Calendar.DATE, number);
        SimpleDateFormat formator = new SimpleDateFormat("yyyy-MM-dd");
        return formator.format(new Date(cal.getTimeInMillis()));
    }
}
