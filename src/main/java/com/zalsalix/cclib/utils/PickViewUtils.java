/*
 * Shows bottom wheel pickers from the pickerview library: date/time pickers and one- or two-level
 * option pickers, with c_A6512C title and button text on white. Each public time method wraps the
 * caller's callback in an OnTimeSelectListener. On confirm, that listener formats the chosen Date
 * into a string and splits it into integer fields with the SimpleDateFormat helpers. It then hands
 * off to one of two private builders that differ in how the selectable range and the starting date
 * are chosen. Option pickers go through bottomWheelOption, which takes up to three lists and the
 * initial index for each wheel, and nothing is kept between calls.
 */
package com.zalsalix.cclib.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zalsalix.cclib.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * <p>Title: PickViewUtils.java</p>
 * <p>Description: pickview工具</p>
 */

public class PickViewUtils {

    /**
     * TIME_TYPE_YEAR_MONTH 显示年月
     * TIME_TYPE_YEAR_MONTH_DAY 显示年月日
     * TIME_TYPE_YEAR_MONTH_DAY_HOUR 显示年月日时
     * TIME_TYPE_YEAR_MONTH_DAY_HOUR_MIN 显示年月日时分
     * TIME_TYPE_YEAR_MONTH_DAY_HOUR_MIN_SECOND 显示年月日时分秒
     */
    public static final int TIME_TYPE_YEAR_MONTH = 1;
    public static final int TIME_TYPE_YEAR_MONTH_DAY = 2;
    public static final int TIME_TYPE_YEAR_MONTH_DAY_HOUR = 3;
    public static final int TIME_TYPE_YEAR_MONTH_DAY_HOUR_MIN = 4;
    public static final int TIME_TYPE_YEAR_MONTH_DAY_HOUR_MIN_SECOND = 5;


    /***
     * 时间类型
     * @param timeType
     * @return
     */
    private static boolean[] getTimeTypeView(int timeType) {
        // Maps a TIME_TYPE constant to the six visibility flags the picker expects, in the order
        // year, month, day, hour, minute, second. For example, type 4 turns on the first five and
        // hides seconds.
        boolean[] typeArr;
        switch (timeType) {
            case TIME_TYPE_YEAR_MONTH:
                typeArr = new boolean[]{true, true, false, false, false, false};
                break;
            case TIME_TYPE_YEAR_MONTH_DAY:
                typeArr = new boolean[]{true, true, true, false, false, false};
                break;
            case TIME_TYPE_YEAR_MONTH_DAY_HOUR:
                typeArr = new boolean[]{true, true, true, true, false, false};
                break;
            case TIME_TYPE_YEAR_MONTH_DAY_HOUR_MIN:
                typeArr = new boolean[]{true, true, true, true, true, false};
                break;
            case TIME_TYPE_YEAR_MONTH_DAY_HOUR_MIN_SECOND:
                typeArr = new boolean[]{true, true, true, true, true, true};
                break;
            // Any other value, such as 0, falls back to the year-month-day layout of
            // TIME_TYPE_YEAR_MONTH_DAY.
            default:
                typeArr = new boolean[]{true, true, true, false, false, false};
        }
        return typeArr;
    }


    /**
     * Date-only string in the default time zone. A new SimpleDateFormat per call means no
     * formatter instance is shared between threads.
     */
    private static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Full timestamp on a 24-hour clock, so 2 p.m. appears as 14 in the hour position.
     */
    private static String getTimeHour(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private static int getOneDayOfYear(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return Integer.valueOf(format.format(date));
    }

    /**
     * Integer.valueOf drops the leading zero, so "07" becomes 7. Months come out 1-12, one more
     * than the 0-based Calendar.MONTH value.
     */
    private static int getOneDayOfMonth(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return  Integer.valueOf(format.format(date));
    }

    private static int getOneDayOfDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("dd");
        return  Integer.valueOf(format.format(date));
    }

    /**
     * HH is the 0-23 hour, so midnight yields 0.
     */
    private static int getOneDayOfHour(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH");
        return  Integer.valueOf(format.format(date));
    }

    private static int getOneDayOfMin(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("mm");
        return  Integer.valueOf(format.format(date));
    }

    private static int getOneDayOfSecond(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("ss");
        return  Integer.valueOf(format.format(date));
    }


    /**
     * position is the selected index and item is the string at that index in the list given to
     * singleBottomWheelOption.
     */
    public interface onSingleWheelSelect {
        void onselect(View v, int position, String item);
    }

    public interface OnWheelViewClick {
        void onClick(View view, int postion);
    }

    /**
     * 时间选着回调
     */
    public interface TimerPickerCallBack {
        /**
         * month is 1-12 and day is 1-31, both parsed from the chosen Date. The format of date
         * depends on which alert method installed the listener.
         */
        void onTimeSelect(String date,int oneDayOfYear,int month,int day);
    }
    public interface HourAndSecondTimerPickerCallBack {
        /**
         * Receives the yyyy-MM-dd HH:mm:ss string plus all six fields as integers.
         */
        void onTimeSelect(String date,int oneDayOfYear,int month,int day,int hour,int min,int second);
    }

    /***
     * 时期选择器 带 时，分，秒
     * @param context
     * @param timerPickerCallBack
     * @param timetype
     * @param selectedDate
     * @param mincalendar
     */
    public static void alertTimeHourWheelOption(final Context context, final HourAndSecondTimerPickerCallBack timerPickerCallBack, Calendar mincalendar, int timetype, Calendar selectedDate) {
        // A null selectedDate opens the picker at the current moment, and a null mincalendar uses
        // the default lower bound set in alertTimeListsWheelOption.
        alertTimeListsWheelOption(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Every helper formats the same Date instance, so the string and the six integers
                // describe one moment.
                timerPickerCallBack.onTimeSelect(getTimeHour(date),getOneDayOfYear(date),getOneDayOfMonth(date),getOneDayOfDay(date),getOneDayOfHour(date),getOneDayOfMin(date),getOneDayOfSecond(date));
            }
        }, mincalendar, timetype, selectedDate);
    }
    /***
     * 时期选择器 带 年 月 日
     * @param context
     * @param timerPickerCallBack
     * @param timetype
     * @param selectedDate
     * @param mincalendar
     */
    public static void alertTimeDayWheelOption(final  Context context, final TimerPickerCallBack timerPickerCallBack, Calendar mincalendar, int timetype, Calendar selectedDate) {
        alertTimeListsWheelOption(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Delivers the date-only string with the year, month and day.
                timerPickerCallBack.onTimeSelect(getTime(date),getOneDayOfYear(date),getOneDayOfMonth(date),getOneDayOfDay(date));
            }
        }, mincalendar, timetype, selectedDate);
    }
    /***
     * 时期选择器 带 时，分，秒
     * @param context
     * @param timerPickerCallBack
     * @param timetype
     * @param selectedDate
     * @param mincalendar
     */
    public static void alertTimeDayWheelOption2(final  Context context, final TimerPickerCallBack timerPickerCallBack, Calendar mincalendar, int timetype, Calendar selectedDate) {
        alertTimeListsWheelOption(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Passes the full timestamp string, but the integer fields stop at the day. Any
                // hour, minute or second that timetype shows reaches the callback only inside the
                // string.
                timerPickerCallBack.onTimeSelect(getTimeHour(date),getOneDayOfYear(date),getOneDayOfMonth(date),getOneDayOfDay(date));
            }
        }, mincalendar, timetype, selectedDate);
    }
    /*给定选择器范围 */
    public static void alertTimeDayWheelOption3(final  Context context, final TimerPickerCallBack timerPickerCallBack, int timetype, Calendar mincalendar,Calendar maxcalendar) {
        // The range is exactly mincalendar to maxcalendar, with no null fallback, and the picker
        // opens on mincalendar.
        alertTimeListsWheelOption2(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timerPickerCallBack.onTimeSelect(getTimeHour(date),getOneDayOfYear(date),getOneDayOfMonth(date),getOneDayOfDay(date));
            }
        },timetype, mincalendar, maxcalendar);
    }

    private static void alertTimeListsWheelOption(final Context context, final OnTimeSelectListener onWheelViewClick, Calendar mincalendar, int timeType, Calendar monitorCalendar) {
        // A null selected date opens the picker at the current moment.
        if (monitorCalendar == null) {
            monitorCalendar = Calendar.getInstance();
        }

        Calendar defaultStartDate = Calendar.getInstance();//起始时间 20 years ago
        // Calendar.set(year, month, day) uses a 0-based month, so 0 is January, and it leaves the
        // time of day from getInstance() untouched. With DateUtils.year() as Y, the default lower
        // bound is January 1 of Y-20.
        defaultStartDate.set(DateUtils.year() - 20, 0, 1);
        Calendar alwaysDate = Calendar.getInstance();
        // Month 11 is December, so the upper bound is December 31 of Y+50 whatever mincalendar is.
        alwaysDate.set(DateUtils.year() + 50, 11, 31);

        // The listener receives the chosen Date when the submit button is tapped.
        // setOutSideCancelable(false) keeps taps outside the picker from closing it.
        TimePickerView pvTime = new TimePickerBuilder(context, onWheelViewClick)//时间选择后回调
                .setType(getTimeTypeView(timeType))//年月日时分秒 的显示与否，不设置则默认全部显示
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(context, R.color.c_A6512C))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.c_A6512C))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.c_A6512C))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(monitorCalendar)// 如果不设置的话，默认是系统时间*/
                .setRangDate(mincalendar != null ? mincalendar : defaultStartDate, alwaysDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();


        // The picker is shown at once and is not returned, so the caller has no handle to dismiss
        // it.
        pvTime.show();


    }

    /**
     * Unlike alertTimeListsWheelOption, this builder uses mincalendar as both the starting
     * selection and the lower bound, and both bounds come straight from the caller.
     */
    private static void alertTimeListsWheelOption2(final Context context, final OnTimeSelectListener onWheelViewClick,int timetype, Calendar mincalendar, Calendar maxCalendar) {
        TimePickerView pvTime = new TimePickerBuilder(context, onWheelViewClick)//时间选择后回调
                .setType(getTimeTypeView(timetype))//年月日时分秒 的显示与否，不设置则默认全部显示
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(context, R.color.c_A6512C))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.c_A6512C))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.c_A6512C))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(mincalendar)// 如果不设置的话，默认是系统时间*/
                .setRangDate(mincalendar, maxCalendar)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();


    }

    public static void singleBottomWheelOption(final Context context, final ArrayList<String> list, String title,final onSingleWheelSelect onSingleWheelSelect,int option1) {
        // Only one wheel is shown, so the second and third start indices are fixed at 0.
        int option2 = 0, option3 = 0;
        bottomWheelOption(context, list, null, null, title, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Maps the chosen index back to the string in the same list. If the list shrinks
                // while the picker is open, list.get can throw.
                onSingleWheelSelect.onselect(v,options1,list.get(options1).toString());
            }
        }, option1, option2, option3);
    }

    /**
     * The raw lists go straight to setPicker, where a null list2 or list3 leaves that wheel out.
     */
    private static void bottomWheelOption(Context context, final ArrayList list, ArrayList list2, ArrayList list3, String title, final OnOptionsSelectListener optionsSelectListener, int option1, int option2, int option3) {
        // option1 to option3 set the starting index on each wheel. The listener receives the
        // chosen indices when the submit button is tapped.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, optionsSelectListener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(title)
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(context, R.color.c_A6512C))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.c_A6512C))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.c_A6512C))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false)//false效果；左对齐；true效果：立即对齐
                .setCyclic(false, false, false)//是否循环滚动
                .setSelectOptions(option1, option2, option3)//设置默认选中项
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        // The lists are attached after build() and before show().
        pvOptions.setPicker(list, list2, list3);
        pvOptions.show();

    }

    /*****
     * 二级联动菜单
     * @param context
     * @param list
     * @param list2
     * @param title
     * @param onSingleWheelSelect
     * @param option1
     * @param option2
     */
    public static void secondBottomWheelOption(final Context context, final ArrayList list, ArrayList list2, String title, final OnOptionsSelectListener onSingleWheelSelect, int option1, int option2) {
        // No third list is passed, so the third start index is fixed at 0. list2 feeds the second
        // wheel through setPicker, and the caller's listener receives all three indices.
        int option3 = 0;
        bottomWheelOption(context, list, list2, null, title, onSingleWheelSelect, option1, option2, option3);
    }

}
