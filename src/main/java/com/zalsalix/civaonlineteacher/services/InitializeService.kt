/*
 * Runs third-party library setup off the main thread in a queued background service. startInitMain
 * builds an intent carrying the init action and starts the service, as a foreground service on
 * Android O and later. onCreate then posts a channel-backed notification and calls
 * startForeground, which the system requires after such a start. onHandleIntent runs on the worker
 * thread and, only for the init action, sets up the GenseeLive, MobSDK and QbSdk libraries, then
 * requests speedy class loading if the QbSdk core is not ready yet.
 */
package com.zalsalix.civaonlineteacher.services

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.zalsalix.cclib.AppLibApplication
import com.zalsalix.civaonlineteacher.App
import com.gensee.fastsdk.GenseeLive
import com.mob.MobSDK
import com.tencent.smtt.sdk.QbSdk

class InitializeService : IntentService(InitializeService::class.java.simpleName) {

    companion object {

        private var CHANNEL_ID_STRING = "drarovik_main"
        private var ACTION_INIT_MAIN = "action_init_main"

        /**
         * Callers use this rather than starting the service directly; on O and later a foreground
         * start obliges the service to call startForeground soon, which onCreate does.
         */
        fun startInitMain(context: Context) {
            val intent = Intent(context, InitializeService::class.java)
            intent.action = ACTION_INIT_MAIN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //判断当前手机版本
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager  //声明通知管理类
            //初始化Channel
            val channel = NotificationChannel(CHANNEL_ID_STRING, "civa教师中心", NotificationManager.IMPORTANCE_HIGH)

            manager.createNotificationChannel(channel)  //管理器创建该频道
            val notification = Notification.Builder(applicationContext, CHANNEL_ID_STRING)
                    .build()
            // After startForegroundService the system ends the app if the service does not enter
            // the foreground in time, so this call must stay in onCreate.
            startForeground(1, notification)  //开启前台服务
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        if(intent != null){
            val action = intent.action
            // Intents that are null or carry any other action are ignored.
            if(ACTION_INIT_MAIN == action){
                GenseeLive.initConfiguration(applicationContext)

                MobSDK.init(AppLibApplication.getInstances().application)

                QbSdk.initX5Environment(App.getContext(), null)
                preinitX5WebCore()
            }
        }
    }

    /**
     * Changes settings only while the core is not yet initialized; once it is, the call does
     * nothing.
     */
    fun preinitX5WebCore() {
        if (!QbSdk.isTbsCoreInited()) {
            Log.e("haha", "预加载中...preinitX5WebCore")
            QbSdk.initTbsSettings(hashMapOf<String, Any>(Pair("use_speedy_classloader", true)))
        }
    }
}
