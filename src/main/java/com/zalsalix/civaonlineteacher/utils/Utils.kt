/*
 * Stores user-info flags through the App's spUtils store and formats durations as zero-padded
 * minute:second text. Both formatters split a count of seconds into minutes and leftover seconds
 * the same way. The millisecond version first drops the sub-second part by integer division.
 */
package com.zalsalix.civaonlineteacher.utils

import android.content.Context

import com.zalsalix.civaonlineteacher.App

object Utils {

    fun notifyUserInfoChange4Data(context: Context, status: Boolean) {
        App.getInstance().spUtils.putBoolean("userInfoChange", status)
    }

    fun notifyUserInfoChange4Time(context: Context, time: Long) {
        App.getInstance().spUtils.putLong("loadUserInfoTime", time)
    }

    /**
     * 毫秒数转化分秒
     */
    fun millsecondsToMinuteSecond(ms: Long): String {
        // For example, 125999 ms becomes 125 s, then 2 minutes and 5 seconds, which gives "02:05".
        // Minutes above 99 are neither padded nor capped, so 6000 s gives "100:00".
        val total = (ms / 1000).toInt()
        val minute = total / 60
        val second = total - minute * 60
        var str = ""
        if (minute < 10) str += "0$minute:" else str += "$minute:"
        if (second < 10) str += "0$second" else str += second
        return str
    }

    /**
     * 秒数转化分秒
     */
    fun secondsToMinuteSecond(total: Int): String {
        val minute = total / 60
        val second = total - minute * 60
        var str = ""
        if (minute < 10) str += "0$minute:" else str += "$minute:"
        if (second < 10) str += "0$second" else str += second
        return str
    }

    fun IsUserInfoChange(): Boolean {
        return true
    }
}
