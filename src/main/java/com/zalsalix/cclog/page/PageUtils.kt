/*
 * Records app session times in SharedPreferences and uploads the previous session at the next
 * registration. Registration first sends the stored start and end times of the last session, then
 * stores a new start time. Every activity stop then overwrites the end time, so the end time is
 * the last stop of the session. A session that recorded no stop leaves an older end time below its
 * start; for example, a start of 5000 with an end of 4000 is skipped on upload.
 */
package com.zalsalix.cclog.page

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import com.zalsalix.cclog.Utils
import com.zalsalix.cclog.common.Api
import com.zalsalix.cclog.common.HttpSender
import com.zalsalix.cclog.common.ioThread
import com.zalsalix.cclog.datalog.DataSetUtils
import java.util.UUID

object PageUtils {

    const val STARTTIME = "startTime"
    const val ENDTIME = "endTime"


    fun registerActivityLifecycleCallbacks(application: Application) {
        val sharedPreferences = Utils.getSharedPreferences(application)
        uploadTime(sharedPreferences)
        // This is written after uploadTime has read the old value, so the previous session is sent
        // before its start is replaced.
        sharedPreferences.edit().putLong(STARTTIME, System.currentTimeMillis()).apply()

        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity?) {
            }

            override fun onActivityStarted(activity: Activity?) {
            }

            override fun onActivityDestroyed(activity: Activity?) {
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
            }

            override fun onActivityStopped(activity: Activity?) {
                sharedPreferences.edit().putLong(ENDTIME, System.currentTimeMillis()).apply()
            }

            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
            }

            override fun onActivityResumed(activity: Activity?) {
            }

        })


    }

    private fun uploadTime(sharedPreferences: SharedPreferences) {
        val startTime = sharedPreferences.getLong(STARTTIME, 0)
        val endTime = sharedPreferences.getLong(ENDTIME, 0)

        // Both zero means nothing has been stored yet, so there is nothing to send.
        if ( startTime == 0L && endTime == 0L ) {

        } else {
            if (endTime < startTime) {
                return
            }

            val userId = sharedPreferences.getString("sp_userId", "")
            // The serial is the stored userId with an "_Android" suffix.
            val serial = "" + sharedPreferences.getString("sp_userId", "") + "_Android"

            // The upload runs on an IO thread with no callback, so failures are not reported.
            ioThread{
                val userTimeData = DataSetUtils.getUserTimeData(userId, serial, UUID.randomUUID(), startTime, endTime)
                HttpSender.postJsonData(Api.USERONLINETIME_HOST, userTimeData, null)
            }
        }
    }

}
