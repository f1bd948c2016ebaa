/*
 * Wraps crash reporting and data reporting behind a flag that init sets, and stores user and app
 * ids in shared preferences. Until init runs with enable true, postData, putCustomData and
 * handleException return without doing anything. registerUserId and registerAppId write their
 * preferences whatever the flag holds. init and registerUserId return the object so that calls can
 * be chained.
 */
package com.zalsalix.cclog

import android.app.Application
import android.content.Context
import com.zalsalix.cclog.crashlog.CivaCrashReport
import com.zalsalix.cclog.datalog.CivaDataReport
import com.zalsalix.cclog.datalog.SendModel

object CcLog {

    /**
     * This stays false until init runs, so reporting calls made before then are dropped.
     */
    private var status: Boolean = false

    fun <T> init(configClass: Class<T>, application: Application, enable: Boolean, logModel: SendModel): CcLog {
        status = enable
        if (status) {
            CivaCrashReport.initConfig(configClass, application, enable)
            CivaDataReport.initCivaData(application, logModel)
        }
        return this
    }

    fun postData(studentId: String, eventId: String, attachedValue: String) {
        if (status) {
            // The relation fields are filled with empty strings, and the five-argument overload
            // checks the flag again.
            postData(studentId, eventId, attachedValue, "", "")
        }
    }

    fun postData(studentId: String, eventId: String, attachedValue: String, relationType: String? = "", relationId: String? = "") {
        if (status) {
            CivaDataReport.postData(studentId, eventId, attachedValue, relationType, relationId)
        }
    }

    fun putCustomData(key: String, value: String) {
        if (status) {
            CivaCrashReport.putCustomData(key, value)
        }
    }

    fun handleException(e: Exception) {
        if (status) {
            CivaCrashReport.handleException(e)
        }
    }

    fun handleException(e: Throwable) {
        if (status) {
            CivaCrashReport.handleException(e)
        }
    }

    fun registerUserId(context: Context, userId: String): CcLog {
        Utils.getSharedPreferences(context).edit().putString(Utils.SP_USERID, userId).apply()
        return this
    }

    fun registerAppId(context: Context, appId: String) {
        Utils.getSharedPreferences(context).edit().putString(Utils.SP_APPID, appId).apply()
    }

}
