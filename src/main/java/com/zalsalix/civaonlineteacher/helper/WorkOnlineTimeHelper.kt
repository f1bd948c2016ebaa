/*
 * Measures how long a signed-in user has been online and reports that time to the server.
 * checkRecordUserOnlineTime stores a start time under online_time; uploadUserOnlineTime later
 * turns the elapsed time into seconds, subtracts the gap between a failed upload and a later login
 * mark, and posts the result with device details. The preference keys online_time,
 * online_time_fail and online_time_login are the shared state. A successful upload or a span that
 * is too short resets all three keys to 0. A failure only records when it happened and keeps the
 * start time, so the next upload covers the span again.
 */
package com.zalsalix.civaonlineteacher.helper

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.BaseUtils
import com.zalsalix.cclib.utils.PreferenceUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.net.RequestBody

class WorkOnlineTimeHelper {
    companion object {
        /**
         * Writes a start time only when none is stored (0), so repeated calls keep the earliest
         * timestamp; with no stored user id nothing is written.
         */
        fun checkRecordUserOnlineTime(context: Application) {
            val onlineTime = PreferenceUtils.getPrefLong(context, "online_time", 0L)
            val app = App.getInstance()
            val userId = app!!.spUtils.getString("ccuserid", "")
            if (onlineTime == 0L && !TextUtils.isEmpty(userId)) {
                PreferenceUtils.setSettingLong(context, "online_time", System.currentTimeMillis())
            }
        }

        fun uploadUserOnlineTime(context: Context) {
            val app = App.getInstance()
            val userId = app!!.spUtils.getString("ccuserid", "")
            if (!TextUtils.isEmpty(userId)) {
                val datetime = System.currentTimeMillis()
                val onlineTime = PreferenceUtils.getPrefLong(context, "online_time", 0L)
                if (onlineTime == 0L) {
                    return
                }
                // Elapsed milliseconds truncated to whole seconds, e.g. a start of 1,000,000 and a
                // now of 1,125,500 gives 125.
                var onlineSeconds = ((datetime - onlineTime) / 1000).toInt()

                val uploadFailTime = PreferenceUtils.getPrefLong(context, "online_time_fail", 0L)
                val loginTime = PreferenceUtils.getPrefLong(context, "online_time_login", 0L)
                // The gap is subtracted only when a failure is stored and the login mark is later
                // than it; e.g. a failure at 2,000,000 and a login at 2,030,000 take 30 seconds
                // off the count.
                if (uploadFailTime != 0L && loginTime > uploadFailTime) {
                    val loginOutTime =  ((loginTime - uploadFailTime) / 1000).toInt()
                    onlineSeconds -= loginOutTime
                }

                // A zero or negative result, for example when the subtracted gap is larger than
                // the elapsed time, skips the upload and keeps every stored mark.
                if (onlineSeconds <= 0)
                    return
                // Spans of 1 to 4 seconds are dropped rather than sent, and all marks are cleared
                // so that counting restarts at the next stored start.
                if (onlineSeconds < 5) {
                    PreferenceUtils.setSettingLong(context, "online_time", 0)
                    PreferenceUtils.setSettingLong(context, "online_time_fail", 0)
                    PreferenceUtils.setSettingLong(context, "online_time_login", 0)
                    return
                }
                val body = RequestBody()
                body.userId = userId
                // The seconds count is sent as a string.
                body.onlineTime = onlineSeconds.toString() + ""
                body.sysVersion = "3.5.6"
                body.mobileVersion = BaseUtils.getSystemVersion()
                body.mobileModel = BaseUtils.getSystemModel()
                body.mobileManufacturers = BaseUtils.getDeviceBrand()

                // The call runs asynchronously; the callbacks capture datetime and onlineSeconds
                // from this call.
                App.getInstance()!!.api!!
                        .recordUserOnlineTime(body)
                        .compose(RequestUtils.handleResult())
                        .subscribe(object : CommonsSubscriber<String>() {
                            override fun onSuccess(data: String?) {
                                Log.e("app", "timeis:$onlineSeconds")
                                // Clearing all three keys ends this count; a new count begins only
                                // after checkRecordUserOnlineTime stores a start again.
                                PreferenceUtils.setSettingLong(context, "online_time", 0)
                                PreferenceUtils.setSettingLong(context, "online_time_fail", 0)
                                PreferenceUtils.setSettingLong(context, "online_time_login", 0)
                            }

                            override fun onFail(errorCode: String?, message: String?) {
                                Log.e("app", "fail")
                                // The start time stays stored, so a later call resends the whole
                                // span measured from it, minus any login gap after this failure
                                // moment.
                                PreferenceUtils.setSettingLong(context, "online_time_fail", datetime)
                            }

                            // A thrown error stores the failure moment, as onFail does.
                            override fun onError(e: Throwable?) {
                                PreferenceUtils.setSettingLong(context, "online_time_fail", datetime)
                            }
                        })
            }
        }
    }
}
