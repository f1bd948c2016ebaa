/*
 * Builds JSON text for event records and start/end time pairs from string templates, with dates
 * and times taken from epoch milliseconds in the device's default time zone. getItemData runs its
 * text fields through escapeJson and fills any missing time from the clock via getYYYYMMDD and
 * getHHMMSS, which lock the two shared formatters for each call.
 */
package com.zalsalix.cclog.datalog

import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

object DataSetUtils{

    /**
     * Both formatters are shared across calls and threads, and SimpleDateFormat keeps mutable
     * state, so every use below goes through a synchronized block on the instance.
     */
    private var dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    private var timeFormat = SimpleDateFormat("HHmmss", Locale.getDefault())

    /**
     * A null relationType or relationId is written as the text null, because escapeJson calls
     * toString on it; createYmd and createHms go in without escaping.
     */
    fun getItemData(studentId: String, eventId: String, attachedValue: String, relationType: String? = "", relationId: String? = "", createYmd: String? = null, createHms: String? = null):String{
        val time = System.currentTimeMillis()
        // Without a stored time the clock is read once so that createYmd and createHms describe the same instant.
        return """{"id":"${UUID.randomUUID()}","studentId":"${escapeJson(studentId)}","eventId":"${escapeJson(eventId)}","attachedValue":"${escapeJson(attachedValue)}","relationType":"${escapeJson(relationType)}","relationId":"${escapeJson(relationId)}","createYmd":"${createYmd ?: getYYYYMMDD(time)}","createHms":"${createHms ?: getHHMMSS(time)}"}"""
    }

    /**
     * Returns two comma-separated objects, one for startTime and one for endTime, each with its
     * own random id and no enclosing brackets, so the caller has to place them inside an array.
     */
    fun getUserTimeData(userId: String, systemId: String, trackId: UUID, startTime: Long, endTime: Long):String{
        return """    {
        "userId": "$userId",
        "systemId": "$systemId",
        "trackId": "$trackId",
        "timeStamp": "$startTime",
        "createYmd": "${getYYYYMMDD(startTime)}",
        "createHms": "${getHHMMSS(startTime)}",
        "id": "${UUID.randomUUID()}"
    },
    {
        "userId": "$userId",
        "systemId": "$systemId",
        "trackId": "$trackId",
        "timeStamp": "$endTime",
        "createYmd": "${getYYYYMMDD(endTime)}",
        "createHms": "${getHHMMSS(endTime)}",
        "id": "${UUID.randomUUID()}"
    }
"""
    }

    /**
     * The day comes from the default time zone, so one instant can give different dates on devices
     * set to different zones.
     */
    fun getYYYYMMDD(time: Long):String{
        synchronized(dateFormat) {
            return dateFormat.format(Date(time))
        }
    }

    /**
     * Zero-padded 24-hour time: 21:05:07 gives 210507 and 9:05:07 gives 090507.
     */
    fun getHHMMSS(time: Long):String{
        synchronized(timeFormat) {
            return timeFormat.format(Date(time))
        }

    }

    private fun escapeJson(value: String?): String {
        val sb = StringBuilder()
        for (c in value.toString()) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c == '\t' -> sb.append("\\t")
                c < ' ' -> sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

}
