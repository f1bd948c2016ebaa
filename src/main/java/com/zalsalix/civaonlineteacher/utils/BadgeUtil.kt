/*
 * Sets the app-icon badge count using a launcher-specific mechanism picked by the device ROM.
 * sendBadge checks RomUtils in a fixed order and calls the first matching sender; a device that
 * matches none gets no badge. Each sender wraps its work in try/catch and only prints the stack
 * trace, so a launcher that rejects the call leaves the badge unchanged without failing the
 * caller. The senders use a content-provider call, a notification changed by reflection, or
 * broadcasts that carry the package, launcher class and count.
 */
package com.zalsalix.civaonlineteacher.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.zalsalix.civaonlineteacher.R

class BadgeUtil {
    companion object {
        /**
         * 发送角标
         * @param num 角标显示的数字
         * @param context 上下文
         */
        fun sendBadge(num: Int, context: Context) {
            // The first true check wins, so a ROM that matches several checks only reaches the
            // first sender in this order.
            if (RomUtils.isHuawei()) {//华为
                sendHWBadge(num, context)
            } else if (RomUtils.isXiaomi()) {//小米
                sendXMBadge(num, context)
            } else if (RomUtils.isSamsung()) {//三星
                sendSM(num, context)
            } else if (RomUtils.isVivo()) {//Vivo
                sendVivo(num, context)
            } else if (RomUtils.isHtc()) {//HTC
                sendHtc(num, context)
            }
        }

        private fun logBrand(name: String) {
            Log.e("TAG","brand->$name")
        }
        private fun getLauncherClassName(context: Context): String {
            // Returns an empty string when the package has no launch intent or the intent has no
            // component.
            return getLauncherComponentName(context)?.className ?: ""
        }
        /*
        * 获取launcher activity
        * */
        private fun getLauncherComponentName(context: Context): ComponentName? {
            return context.packageManager.getLaunchIntentForPackage(context.packageName)?.component
        }

        /**
         * 华为手机的角标提示
         * @param num 角标显示的数字
         * @param context 上下文
         */
        private fun sendHWBadge(num: Int, context: Context) {
            logBrand("huawei")
            try {
                val bundle = Bundle()
                bundle.putString("package", "com.zalsalix.civaonlineteacher")
                bundle.putString("class", getLauncherClassName(context))
                bundle.putInt("badgenumber", num)
                // The bundle carries the package, the launcher class and the count; if the
                // provider is missing, the call throws and the catch absorbs it.
                context.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 小米的角标提示
         * @param num 角标显示的数字
         * @param context 上下文
         */
        private fun sendXMBadge(num: Int, context: Context) {
            logBrand("xiaomi")
            try {
                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notification = Notification.Builder(context)
                        .setContentTitle("title")
                        .setContentText("text")
                        .setSmallIcon(R.drawable.ic_launcher)
                        .build()

                // 通过反射设置 MIUI 的 extraNotification 消息数
                val field = notification::class.java.getDeclaredField("extraNotification")
                // On a ROM whose Notification lacks this field or method, reflection throws here,
                // so no notification is posted.
                val extraNotification = field.get(notification)
                val method = extraNotification::class.java.getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType)
                method.invoke(extraNotification, num)
                // The count travels with a posted notification using id 0, so a later call
                // replaces it instead of adding another.
                nm.notify(0, notification)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * 设置三星手机角标
         */
        private fun sendSM(num: Int, context: Context) {
            logBrand("sanxing")
            try {
                val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
                intent.putExtra("badge_count",num)
                intent.putExtra("badge_count_package_name","com.zalsalix.civaonlineteacher")
                // This class name is a fixed string rather than the value from
                // getLauncherClassName, which the provider-based sender uses.
                intent.putExtra("badge_count_class_name","com.zalsalix.civaonlineteacher.MainActivity")
                context.sendBroadcast(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /*
         Vivo手机设置角标
     */
        private fun sendVivo(num: Int, context: Context) {
            logBrand("vivo")
            try {
                val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
                intent.putExtra("packageName", "com.zalsalix.civaonlineteacher")
                intent.putExtra("className", "com.zalsalix.civaonlineteacher.MainActivity")
                intent.putExtra("notificationNum", num)
                context.sendBroadcast(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /*
            htc手机设置角标
        */
        private fun sendHtc(num: Int, context: Context) {
            logBrand("htc")
            try {
                //向htc手机发送角标广播
                val launcherIntent = context.packageManager.getLaunchIntentForPackage("com.zalsalix.civaonlineteacher")
                // launcherIntent has a platform type, so when no launch intent exists this
                // dereference throws and the catch skips both broadcasts.
                val cm = launcherIntent.component
                val intent = Intent("com.htc.launcher.action.SET_NOTIFICATION")
                intent.putExtra("com.htc.launcher.extra.COMPONENT", cm.flattenToShortString())
                intent.putExtra("com.htc.launcher.extra.COUNT", num)
                val shortcutIntent = Intent("com.htc.launcher.action.UPDATE_SHORTCUT")
                shortcutIntent.putExtra("packagename", "com.zalsalix.civaonlineteacher")
                shortcutIntent.putExtra("count", num)
                // Two broadcasts carry the same count: the first is keyed by the flattened
                // component, the second by the package name.
                context.sendBroadcast(intent)
                context.sendBroadcast(shortcutIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
