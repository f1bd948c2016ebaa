/*
 * ACRA calls this factory to get a ReportSender; it returns ReportOwnSender whatever the
 * configuration.
 */
package com.zalsalix.cclog.crashlog

import android.content.Context
import org.acra.config.CoreConfiguration
import org.acra.sender.ReportSender
import org.acra.sender.ReportSenderFactory

/**
 * 信息发送协议
 */
class ReportOwnSenderfactory: ReportSenderFactory {
    /**
     * Each call returns a new sender instance.
     */
    override fun create(context: Context, config: CoreConfiguration): ReportSender {
        return ReportOwnSender()
    }

    override fun enabled(config: CoreConfiguration): Boolean {
        return true
    }

}
