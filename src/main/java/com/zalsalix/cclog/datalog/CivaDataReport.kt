/*
 * Entry point for event data. initCivaData stores the application and send mode, then starts
 * SendDataTask. postData rejects an empty studentId, eventId or attachedValue. In Online mode it
 * posts a built item on an io thread; in any other mode it inserts a CivaData row with a new UUID
 * and the current date and time. Exceptions in postData are printed and forwarded to
 * CivaCrashReport.handleException.
 */
package com.zalsalix.cclog.datalog

import android.app.Application
import android.util.Log
import com.zalsalix.cclog.common.Api
import com.zalsalix.cclog.common.HttpSender
import com.zalsalix.cclog.common.ioThread
import com.zalsalix.cclog.crashlog.CivaCrashReport
import java.util.UUID

object CivaDataReport {

    /**
     * Before initCivaData runs, the mode is Online, so postData sends immediately.
     */
    private var model:SendModel = SendModel.Online
    /**
     * This stays null until initCivaData runs, and while it is null saveItemData silently stores
     * nothing.
     */
    private var application:Application? = null

    //初始化日志  配置 发送模式
    fun initCivaData(application: Application, model:SendModel) {
        this.model = model
        this.application = application
        SendDataTask.startTask(application)
    }


    fun postData(studentId: String,eventId:String,attachedValue:String) {
        // The three-argument form passes empty strings for relationType and relationId.
        postData(studentId,eventId,attachedValue,"","")
    }

    fun postData(studentId: String,eventId:String,attachedValue:String,relationType:String? ="",relationId:String? ="") {
        try {
            // Only exact empty strings are rejected; whitespace-only values pass.
            if("" == studentId || "" == eventId || "" == attachedValue) {
                Log.e("CivaDataReport","studentId ， eventId ，attachedValue 三个字段不能为空")
                return
            }
            if(model == SendModel.Online) {
                postRequest(DataSetUtils.getItemData(studentId,eventId,attachedValue,relationType,relationId))
            } else {
                saveItemData(studentId,eventId,attachedValue,relationType,relationId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CivaCrashReport.handleException(e)
        }
    }

    //存储数据库
    private fun saveItemData(studentId: String,
                             eventId: String,
                             attachedValue: String,
                             relationType: String?,
                             relationId: String?) {
        application?.let { app ->
            ioThread {
                // A single timestamp feeds both fields, so the date and the time come from the
                // same instant.
                val currentTimeMillis = System.currentTimeMillis()
                // relationId comes before relationType to match the constructor order, and remark
                // and resultId take their "" defaults. parseInt drops leading zeros, so 00:05:09
                // gives HHmmss "000509" and is stored as 509.
                CivaDataBase.getCivaDatabase(app).civaDao().insertData(
                        CivaData(UUID.randomUUID().toString(),
                                studentId,
                                eventId,
                                attachedValue,
                                Integer.parseInt(DataSetUtils.getYYYYMMDD(currentTimeMillis)),
                                Integer.parseInt(DataSetUtils.getHHMMSS(currentTimeMillis)),
                                relationId,
                                relationType)
                )
            }
        }
    }

    //上送服务器
    private fun postRequest(itemData: String) {
        // No callback is passed, so nothing here observes the result, retries the post or saves
        // the item locally if it fails.
        ioThread {
            // Online items go to the data-report URL, each as {"content":[item]}.
            HttpSender.postJsonData(Api.DATAREPORTURL,itemData,null)
        }
    }

    fun destoryCivaData() {

    }
}
