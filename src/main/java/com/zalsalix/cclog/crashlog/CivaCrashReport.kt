/*
 * Wraps ACRA crash reporting. initConfig builds a JSON-format configuration that keeps BUILD,
 * drops a fixed set of report fields and routes reports through ReportOwnSenderfactory. It calls
 * ACRA.init only when enable is true. The other methods pass custom key/value data or handled
 * exceptions to ACRA's global error reporter. Each method catches and prints its own exceptions,
 * so a reporting failure never reaches the caller.
 */
package com.zalsalix.cclog.crashlog

import android.app.Application
import org.acra.ACRA
import org.acra.ReportField
import org.acra.config.CoreConfigurationBuilder
import org.acra.data.StringFormat

object CivaCrashReport {

    /**
     * ACRA 初始化
     */
    fun <T> initConfig(configClass: Class<T>, application: Application, enable: Boolean = true) {
        try {
            val builder = CoreConfigurationBuilder(application)
            // configClass is handed to ACRA as the build-config class, and JSON format is what
            // ReportOwnSender reads back through toJSON.
            builder.setBuildConfigClass(configClass).setReportFormat(StringFormat.JSON)
            // Only BUILD is switched on here; the fields set to false, among them LOGCAT,
            // USER_EMAIL and INSTALLATION_ID, are left out of every report.
            builder.setReportField(ReportField.BUILD, true)
                .setReportField(ReportField.DEVICE_FEATURES, false)
                .setReportField(ReportField.FILE_PATH, false)
                .setReportField(ReportField.PRODUCT, false)
                .setReportField(ReportField.IS_SILENT, false)
                .setReportField(ReportField.INITIAL_CONFIGURATION, false)
                .setReportField(ReportField.CRASH_CONFIGURATION, false)
                .setReportField(ReportField.USER_COMMENT, false)
                .setReportField(ReportField.USER_EMAIL, false)
                .setReportField(ReportField.DUMPSYS_MEMINFO, false)
                .setReportField(ReportField.INSTALLATION_ID, false)
                .setReportField(ReportField.ENVIRONMENT, false)
                .setReportField(ReportField.LOGCAT, false)
            // ACRA builds its senders from this factory class, so crash reports go through
            // ReportOwnSender.
            builder.setReportSenderFactoryClasses(ReportOwnSenderfactory::class.java)

            // With enable false the builder is still assembled, but ACRA is never initialised and
            // crashes are not captured.
            if (enable) {
                ACRA.init(application, builder)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Puts a custom data into the report.
     * The extra data is sent with the report.
     *
     * @param key   The key of the data
     * @param value The value of the data
     */
    fun putCustomData(key: String, value: String) {
        try {
            ACRA.getErrorReporter().putCustomData(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reports a handled exception through ACRA
     *
     * @param e
     */
    fun handleException(e: Exception) {
        try {
            ACRA.getErrorReporter().handleException(e)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

    }

    /**
     * Errors and other non-Exception throwables land here; Exception arguments resolve to the more
     * specific overload above.
     */
    fun handleException(throwable: Throwable) {
        try {
            ACRA.getErrorReporter().handleException(throwable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
