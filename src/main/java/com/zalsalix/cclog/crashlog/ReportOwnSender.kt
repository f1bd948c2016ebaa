/*
 * Sends one ACRA crash report to the crash-report URL as {"content": <report JSON>}. It posts on
 * an io thread and blocks the calling thread until the HTTP callback reports success or failure.
 */
package com.zalsalix.cclog.crashlog

import android.content.Context
import com.zalsalix.cclog.common.Api
import com.zalsalix.cclog.common.HttpSender
import com.zalsalix.cclog.common.HttpSenderCallBack
import com.zalsalix.cclog.common.Response
import com.zalsalix.cclog.common.ioThread
import org.acra.data.CrashReportData
import org.acra.sender.ReportSender
import org.acra.sender.ReportSenderException
import java.util.concurrent.LinkedBlockingQueue

/** 发送崩溃错误日志
 */
class ReportOwnSender: ReportSender {
    override fun send(context: Context, errorContent: CrashReportData) {
        val message = "{\"content\":" + errorContent.toJSON() + "}"
        // send waits for the post; a failed post throws, so ACRA keeps the report for its next run.
        val sent = LinkedBlockingQueue<Boolean>()
        ioThread {
            HttpSender.postJsonObjData(Api.CRASHREPORTURL,message, object : HttpSenderCallBack {
                override fun success(response: Response) { sent.put(true) }
                override fun onError() { sent.put(false) }
            })
        }
        // take() has no timeout: it waits until success or onError puts a value, and a false value
        // becomes the thrown ReportSenderException.
        if (!sent.take()) throw ReportSenderException("crash report not delivered")
    }
}
