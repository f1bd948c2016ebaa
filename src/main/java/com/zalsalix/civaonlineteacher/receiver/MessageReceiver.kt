/*
 * Receives callbacks from the push library and reacts to them. A successful registration binds the
 * device token to the stored user id on the server. Every registration result, success or failure,
 * is then posted on EventBus as an EventMessage of type 1. For pass-through text messages, the
 * custom content is parsed as a PushMessageBean to choose which activity a local notification
 * opens. The other callbacks only log, and registerReceiver adds a runtime registration of a new
 * instance for the app's push-message action.
 */
package com.zalsalix.civaonlineteacher.receiver

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.SharedPreferencesUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.MainActivity
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.PushMessageBean
import com.zalsalix.civaonlineteacher.net.Api
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.xunke.MessageActivity
import com.drarovik.push.NotificationBean
import com.drarovik.push.NotificationHelper
import com.google.gson.Gson
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage

import org.greenrobot.eventbus.EventBus

class MessageReceiver : XGPushBaseReceiver() {

    /**
     * 注册结果
     * @param errCode 0代表注册成功
     * @param message 注册返回的信息
     */
    override fun onRegisterResult(context: Context, errCode: Int, message: XGPushRegisterResult) {
        // Assigned in both branches, so the log line below always has a value.
        val text: String
        if (errCode == 0) {
            val xgToken = message.token
            val app = App.getInstance()
            val userId = SharedPreferencesUtils.init(app!!.getApplication()).getString("ccuserid")

            // A new Api instance is created for this call; only the success callback is
            // overridden, and it just logs.
            val api = App.getInstance()!!.createNewApi(Api::class.java) as Api
            val body = RequestBody()
            body.platformType = 1
            body.xgToken = xgToken
            body.userId = userId
            api.bindDevice(body).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<Any>() {
                override fun onSuccess(data: Any) {
                    Log.d("TAG", "推送中心：bindDevice接口调用成功")
                }
            })
            text = "信鸽启动并注册成功->" + userId + Gson().toJson(message)
        } else {
            text = Gson().toJson(message) + "注册失败错误码：" + errCode
        }
        Log.d(TAG, "onRegisterResult:$text")
        // Posted on both paths with type 1 and the same fixed text.
        val eventMsg = EventMessage()
        eventMsg.msgType = 1
        eventMsg.msgObj = " 接收到注册成功消息，收到广播"
        EventBus.getDefault().post(eventMsg)
    }


    /**
     * 取消注册结果
     * @param errCode 0代表取消注册成功
     */
    override fun onUnregisterResult(context: Context, errCode: Int) {
        Log.d(TAG, "onUnregisterResult:")
    }

    /**
     * 设置标签结果
     */
    override fun onSetTagResult(context: Context, errCode: Int, tagName: String) {
        Log.d(TAG, "onSetTagResult:")
    }

    /**
     * 删除标签结果
     */
    override fun onDeleteTagResult(context: Context, errCode: Int, tagName: String) {
        Log.d(TAG, "onDeleteTagResult:")
    }

    /**
     * Shows a local notification for a pass-through message; the custom content chooses which
     * activity it opens.
     */
    override fun onTextMessage(context: Context, message: XGPushTextMessage) {
        Log.d(TAG, "onTextMessage:customContent:" + message.customContent)
        val intent = Intent()
        //如果有自定义消息则根据消息启动指定页面
        try {
            // messageType "8" opens MessageActivity and any other value opens MainActivity.
            // Malformed JSON throws, and so does a null or empty payload, because fromJson then
            // returns null and reading messageType fails; the catch sends both cases to
            // MainActivity.
            val pushMessageBean = Gson().fromJson(message.customContent, PushMessageBean::class.java)
            when (pushMessageBean.messageType) {
                "8" -> intent.setClass(context, MessageActivity::class.java)
                else -> intent.setClass(context, MainActivity::class.java)
            }
        } catch (e: Exception) {
            Log.d(TAG, "onNotifactionClickedResult:自定义透传消息格式有误：" + e.toString())
            intent.setClass(context, MainActivity::class.java)
        }

        // This extra is delivered to whichever activity the notification opens.
        val bundle = Bundle()
        bundle.putString("showToast", "点击了通知栏推送")
        intent.putExtras(bundle)
        // With request code 0 and FLAG_UPDATE_CURRENT, a pending intent that matches an existing
        // one for the same target has its extras replaced rather than a new one being made.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        //弹出通知
        if (pendingIntent != null) {
            // An empty title falls back to a fixed app name and empty content to an empty string;
            // the last argument is the app's package name.
            NotificationHelper.createSimpleNotification(context,
                    NotificationBean(R.mipmap.ic_launcher,
                            if (TextUtils.isEmpty(message.title)) "Civa教师中心" else message.title,
                            if (TextUtils.isEmpty(message.content)) "" else message.content),
                    pendingIntent,
                    "com.zalsalix.civaonlineteacher")
        }
    }

    /**
     * 通知被点击
     */
    override fun onNotifactionClickedResult(context: Context, message: XGPushClickedResult) {
        Log.d(TAG, "onNotifactionClickedResult:" + Gson().toJson(message))
    }

    /**
     * 显示通知
     */
    override fun onNotifactionShowedResult(context: Context?, message: XGPushShowedResult) {
        Log.d(TAG, "onNotifactionShowedResult:")
    }


    companion object {
        const val TAG = "PushInfo"

        //======下面是自定义代码=====================================================
        fun registerReceiver(context: Context, applicationId: String) {
            //动态注册广播
            val filter = IntentFilter()
            // The action is the given application id plus a fixed suffix, e.g. "a.b" gives
            // "a.b.ACTION.PUSH_MESSAGE".
            filter.addAction("$applicationId.ACTION.PUSH_MESSAGE")
            val receiver = MessageReceiver()
            // Registered on the application context, so it is not tied to the caller's lifetime;
            // each call registers another new instance.
            context.applicationContext.registerReceiver(receiver, filter)
        }

    }

}
