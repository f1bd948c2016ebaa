/*
 * Holds the online-time payload that AppFrontBackHelper serialises and posts.
 */
package com.zalsalix.cclog.page

//用户时长
class TimeOnlineBean {
    var userId: String? = ""
    var appId: String? = ""
    var deviceId: String? = ""
    var trackId: String? = ""
    var terminalType: String? = ""
    var appVersion: String? = ""
}
