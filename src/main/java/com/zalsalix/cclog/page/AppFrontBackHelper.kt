/*
 * Tracks whether the app is in the foreground and, while it is and a user is set, posts that
 * user's online-time record every 30 seconds. Activity lifecycle callbacks keep a count of started
 * activities. The count reaches zero when the app goes to the background, which stops the timer. A
 * later start and resume with the screen on switches back to the foreground, issues a new track id
 * and restarts the timer. `register` must be called first, and `setTimeOnlineData` supplies the
 * record and the endpoint model. `TimerHandler` holds the helper weakly and reschedules itself
 * only while the helper still has a record with a non-empty userId.
 */
package com.zalsalix.cclog.page

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.PowerManager
import android.support.annotation.RequiresApi
import android.text.TextUtils
import android.util.Log
import com.zalsalix.cclog.common.Api
import com.zalsalix.cclog.common.HttpSender
import com.zalsalix.cclog.common.HttpSenderCallBack
import com.zalsalix.cclog.common.Response
import com.zalsalix.cclog.common.ioThread
import com.zalsalix.cclog.util.DateUtils
import com.zalsalix.cclog.util.GsonUtils
import com.zalsalix.cclog.util.UUIDUtils
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * 前台后台---用户时长
 */
class AppFrontBackHelper private constructor() {
    /**
     * These last-paused fields are read and reset only by addAppUseReduceTimeIfNeeded, which
     * compares them against a given activity.
     */
    private var lastPausedActivityName: String? = null
    private var lastPausedActivityHashCode: Int = 0
    private var mApplication: Application? = null
    private var isForegroundNow: Boolean = false
    private var lastPausedTime: Long = 0
    /**
     * Number of started, not yet stopped activities, not counting the stop/start pair of an
     * activity re-created for a configuration change.
     */
    private var foregroundActivityCount: Int = 0
    private var isChangingConfigActivity: Boolean = false
    /**
     * Set when an activity starts while the app is not foreground, and cleared in
     * onActivityResumed only once the switch has happened.
     */
    private var willSwitchToForeground: Boolean = false
    private var foregroundTs: Long = 0
    private var appUseReduceTime: Long = 0
    private var timerHandler: TimerHandler? = null
    private var onAppStatusListener: OnAppStatusListener? = null
    private var mTimeOnlineBean: TimeOnlineBean? = null
    private var model = TimeOnlineModel.DEBUG
    /**
     * A fresh random id for each foreground switch or setTimeOnlineData call, copied into trackId
     * by sendHandler, so each session posts under its own id.
     */
    private var lastUUID = ""

    private var deviceId: String? = ""

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity?) {

        }

        override fun onActivityStopped(activity: Activity?) {
            Log.i("timeline", "onStopped==${activity?.localClassName}")
            if (activity != null) {
                //判断当前页面是否需要被销毁，例如：横竖屏切换
                if (activity.isChangingConfigurations) {
                    isChangingConfigActivity = true
                    return
                }
            }
            foregroundActivityCount--
            if (foregroundActivityCount == 0) {
                isForegroundNow = false
                onAppStatusListener?.onBack()
                setHanderNull()
                Log.i("timeline", "switch to background (reduce time[" +  DateUtils.getDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "]) className[${getActivityName(activity!!)}]")
            }
        }

        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        override fun onActivityResumed(activity: Activity?) {
            Log.i("timeline", "onResume==${activity?.localClassName}")
            if (activity != null) {
                if (activity.localClassName != null) {
                    // Reaching a login page drops the user record and stops sending, returning
                    // before the foreground logic, so willSwitchToForeground keeps its current
                    // value.
                    if (activity.localClassName.contains("LoginActivity")) {//退出登录页
                        if (mTimeOnlineBean != null) {
                            mTimeOnlineBean?.userId = ""
                            mTimeOnlineBean = null
                        }
                        setHanderNull()
                        return
                    }
                }
            }
            if (willSwitchToForeground) {
                // If the screen is off or locked, the app is not switched to the foreground.
                if (isInteractive(activity!!)) {
                    isForegroundNow = true
                    foregroundTs = System.currentTimeMillis()
                    onAppStatusListener?.onFront()
                    lastUUID = UUID.randomUUID().toString()
                    sendHandler(activity)
                    lastPausedTime = foregroundTs
                    Log.i("timeline", "switch to foreground[" +  DateUtils.getDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "] className[${getActivityName(activity)}]")
                }
            }
            if (isForegroundNow) {
                willSwitchToForeground = false
            }
        }

        override fun onActivityStarted(activity: Activity?) {
            // Tells if the application is in the foreground now.
            if (foregroundActivityCount == 0 || !isForegroundNow) {
                willSwitchToForeground = true
            }
            // Tells for each of the activities if the activity has been re-created due to
            // configuration change.
            if (isChangingConfigActivity) {
                isChangingConfigActivity = false
                return
            }
            foregroundActivityCount++
        }

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity?) {
            // Once no activity is started, a destroy also discards the timer and the user record,
            // so sending stays off until data is set again.
            if (foregroundActivityCount == 0) {
                setHanderNull()
                if (mTimeOnlineBean != null) {
                    mTimeOnlineBean = null
                }
            }
        }
    }

    fun register(application: Application,listener: OnAppStatusListener) {
        onAppStatusListener = listener
        mApplication = application
        // The callbacks act only on activity events after this call, so activities already started
        // are not counted.
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    fun unRegister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * Set the time online data
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    fun setTimeOnlineData(timeOnlineBean: TimeOnlineBean?, model: TimeOnlineModel, activity: Activity) {
        mTimeOnlineBean = timeOnlineBean
        this.model = model
        // A new track id for every call, applied to the record by sendHandler below.
        lastUUID = UUID.randomUUID().toString()
        sendHandler(activity)
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private fun sendHandler(activity: Activity) {
        deviceId = UUIDUtils.getDeviceID(activity)
        Log.i("timeline", "sendData===" + mTimeOnlineBean)
        // Sending needs a record with a non-empty userId; otherwise any running timer is torn
        // down.
        if (mTimeOnlineBean != null && !TextUtils.isEmpty(mTimeOnlineBean?.userId)) {
            mTimeOnlineBean?.trackId = lastUUID
            mTimeOnlineBean?.deviceId = deviceId
            if (timerHandler == null) {
                timerHandler = TimerHandler(this)
            } else {
                // Dropping pending messages keeps only one 30-second chain running when the
                // handler is reused.
                timerHandler?.removeCallbacksAndMessages(null)
            }
            // The first send happens at once, and later ones are scheduled by TimerHandler itself.
            timerHandler?.sendEmptyMessage(EXTRAL_SENDTIME)
        } else {
            setHanderNull()
        }
    }

    private fun setHanderNull() {
        if (timerHandler != null) {
            timerHandler?.removeCallbacksAndMessages(null)
            timerHandler = null
        }
    }

    private fun addAppUseReduceTimeIfNeeded(activity: Activity) {
        val className = getActivityName(activity)
        if (className == lastPausedActivityName && activity.hashCode() == lastPausedActivityHashCode) {
            //当前Activity是最后暂停的Activity，且最后暂停的实例就是当前实例
            val now = System.currentTimeMillis()
            // Only gaps over one second count: paused at 10000 and now 12500 adds 2500, while a
            // gap of 800 adds nothing.
            if (now - lastPausedTime > 1000) {
                appUseReduceTime += now - lastPausedTime
            }
        }
        lastPausedActivityHashCode = -1
        lastPausedActivityName = null
        lastPausedTime = 0
    }

    /**
     * @return 判断屏幕是否点亮
     */
    private fun isInteractive(context: Context): Boolean {
        var interactive = false
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // PowerManager.isInteractive exists from API 20; older devices fall back to isScreenOn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            interactive = powerManager.isInteractive
        } else {
            interactive = powerManager.isScreenOn
        }
        return interactive
    }

    private fun getActivityName(activity: Activity): String {
        val canonicalName = activity.javaClass.canonicalName
        // canonicalName is null for anonymous and local classes, so those yield an empty name.
        return if (TextUtils.isEmpty(canonicalName)) "" else canonicalName
    }

    //------------------------handler定时发送数据--------------------------------
    open class TimerHandler(helper: AppFrontBackHelper) : Handler() {
        /**
         * A weak reference, so pending delayed messages do not keep the helper alive.
         */
        private val mHelper: WeakReference<AppFrontBackHelper> = WeakReference(helper)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == EXTRAL_SENDTIME) {
                // Checked again on every tick: once the record or userId is gone, no next message
                // is scheduled and the chain ends.
                if (mHelper.get()?.mTimeOnlineBean != null && !TextUtils.isEmpty(mHelper.get()?.mTimeOnlineBean?.userId)) {
                    sendData()
                    Log.i("timeline", "time===" +  DateUtils.getDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                    // It reschedules through the helper's current handler, so after setHanderNull
                    // has nulled it, no further tick is queued.
                    mHelper.get()?.timerHandler?.sendEmptyMessageDelayed(EXTRAL_SENDTIME, 30 * 1000)
                }
            }
        }

        private fun sendData() {
            // Serialised on the handler thread before switching threads, so the posted JSON is the
            // record as it was at this tick.
            val data = GsonUtils.toJson(mHelper.get()?.mTimeOnlineBean)

            ioThread{
                // The else branch also covers a collected helper, where the model reads as null.
                val url: String = when (mHelper.get()?.model) {
                    TimeOnlineModel.DEBUG -> Api.USERONLINETIME_DEBUG
                    TimeOnlineModel.PRE -> Api.USERONLINETIME_PRE
                    TimeOnlineModel.RELEASE -> Api.USERONLINETIME_HOST
                    else -> Api.USERONLINETIME_DEBUG
                }
                HttpSender.postJsonObjData(url, data, object : HttpSenderCallBack {
                    override fun success(response: Response) {
                        Log.i("timeline", "success+++++time===" +  DateUtils.getDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                    }

                    override fun onError() {
                        Log.i("timeline", "onError+++++time===" +  DateUtils.getDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                    }
                })
            }
        }
    }

    companion object {
        const val EXTRAL_SENDTIME = 110

        /**
         * Volatile together with the double null check in getInstance makes only one instance get
         * created and published across threads.
         */
        @Volatile
        private var cachedInstance: AppFrontBackHelper? = null

        fun getInstance(): AppFrontBackHelper {
                if (cachedInstance == null) {
                    synchronized(AppFrontBackHelper::class.java) {
                        if (cachedInstance == null) {
                            cachedInstance = AppFrontBackHelper()
                        }
                    }
                }
                return cachedInstance!!
            }
    }

    //-------------------------------------对外方法/变量-----------------------------------

    interface OnAppStatusListener {
        /**
         * onBack fires when the started count drops to zero, and onFront fires on a foreground
         * switch with the screen on.
         */
        fun onBack()

        fun onFront()
    }
}
