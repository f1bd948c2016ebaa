/*
 * Reports push registration or account-binding outcomes, with the returned data and user id.
 */
package com.drarovik.push

/**
 * 信鸽注册、绑定用户信息的回调处理
 */
interface PushCallback {
    fun userBindPushCallback(isSuccess:Boolean,token:String,userId:String)
}
