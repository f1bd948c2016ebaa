package com.zalsalix.civaonlineteacher.utils

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import com.tencent.bugly.Bugly
import com.umeng.commonsdk.UMConfigure

/**
 * Starts the crash/upgrade reporting (Bugly) and the statistics (UMeng). Their keys are the
 * manifest's meta-data BUGLY_APPID and UMENG_APPKEY/UMENG_CHANNEL.
 */
class ThirdPartyUtils private constructor() {

    companion object {
        fun newInstance(): ThirdPartyUtils = ThirdPartyUtils()
    }

    fun registBugly(application: Application) {
        val appId = metaData(application, "BUGLY_APPID")
        if (appId.isNullOrEmpty()) {
            Log.w("ThirdPartyUtils", "no BUGLY_APPID in the manifest, Bugly not started")
            return
        }
        Bugly.init(application, appId, false)
    }

    fun registUMeng(application: Application) {
        // The appkey and channel are read by UMeng from the manifest meta-data.
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, null)
    }

    private fun metaData(application: Application, key: String): String? {
        return try {
            val info = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(key)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
