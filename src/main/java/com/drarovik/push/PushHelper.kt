/*
 * Wraps XGPushManager to register a device for push under a user id, bind that account, and
 * unregister. A successful registration reports success to the PushCallback and also starts
 * account binding, whose result reaches the same callback separately. So one registration can
 * produce two callbacks. Unregistration only logs.
 */
package com.drarovik.push

import android.app.Application
import android.content.Context
import android.util.Log
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushManager

object PushHelper {

    const val TAG = "PushHelper"

    /**
     * 注册信鸽,如果成功，会自动调一次绑定账号接口
     * @param userId 用户的唯一标识
     */
    fun registerPush(context:Application,userId:String,pushCallback: PushCallback) = XGPushManager.registerPush(context, userId,
        object : XGIOperateCallback {
            override fun onSuccess(data: Any, flag: Int) {
                Log.d(TAG, "注册成功，设备token为：$data")
                // Binding reports through its own callback, independently of the success report on
                // the next line.
                bindPushAccount(context,userId,pushCallback)
                // The device token arrives as an untyped object, so it is converted with toString.
                pushCallback.userBindPushCallback(true,data.toString(),userId)
            }

            override fun onFail(data: Any, errCode: Int, errMsg: String) {
                Log.d(TAG, "注册失败，错误码 = $errCode,错误信息 = $errMsg")
                // Failure still passes the returned data, converted to text, in the token
                // argument, together with false.
                pushCallback.userBindPushCallback(false,data.toString(),userId)
            }

        })

    /**
     * 给已经在信鸽注册了token的设备绑定账号信息
     * @param userId 用户的唯一标识
     */
    private fun bindPushAccount(context:Application,userId:String,pushCallback: PushCallback) = XGPushManager.bindAccount(context, userId,
        object : XGIOperateCallback {
            override fun onSuccess(data: Any, flag: Int) {
                Log.d(TAG, "bindPushAccount onSuccess  token = " + data)
                // The token argument here carries whatever data the bind callback supplies, not
                // necessarily the registration token.
                pushCallback.userBindPushCallback(true,data.toString(),userId)
            }

            override fun onFail(data: Any, errCode: Int, msg: String?) {
                Log.d(TAG, "bindPushAccount onFail  token = " +  data + ", p1 = " + errCode + " , p2 = " +msg)
                pushCallback.userBindPushCallback(false,data.toString(),userId)
            }

        })


    /**
     * 注销信鸽推送
     */
    fun unRegisterPush(context: Context) =XGPushManager.unregisterPush(context, object : XGIOperateCallback {
            // No PushCallback is involved in unregistration, so callers learn nothing of its
            // outcome.
            override fun onSuccess(data: Any, flag: Int) {
                Log.d(TAG, "unRegisterPush onSuccess  p0 = " +  data+ " , p1 = " + flag)
            }

            override fun onFail(data: Any, errCode: Int, msg: String) {
                Log.d(TAG, "unRegisterPush onFail p0 = " +  data + " , p1 = " + errCode + " , p2 = " +msg)
            }

        })

}
