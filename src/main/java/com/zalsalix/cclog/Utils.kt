/*
 * Holds the preference file name and the keys CcLog uses for the user and app ids.
 */
package com.zalsalix.cclog

import android.content.Context

object Utils {

    const val SP_APPID = "sp_appId"

    const val SP_NAME = "cc_log"

    const val SP_USERID = "sp_userId"

    fun getSharedPreferences(context: Context) = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
}
