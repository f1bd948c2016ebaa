package com.zalsalix.cclog.crashlog

import android.content.Context
import com.zalsalix.cclog.common.Api
import com.zalsalix.cclog.common.HttpSender
import com.zalsalix.cclog.common.ioThread
import org.acra.data.CrashReportData
import org.acra.sender.ReportSender

/** 发送崩溃错误日志
 */
class ReportOwnSender: ReportSender {
    override fun send(context: Context, errorContent: CrashReportData) {
        // The ACRA JSON becomes the value of "content", giving {"content":{...}}.
        val message = "{\"content\":" + errorContent.toJSON() + "}"
        // send returns before the post finishes.
        ioThread {
            HttpSender.postJsonObjData(Api.CRASHREPORTURL,message, null)
        }
    }
}
