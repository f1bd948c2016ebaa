/*
 * Each endpoint is a base host constant with a fixed collection path added. The reporting URLs use
 * HOSTURL_HOST, while the online-time URL has one form for each of the three base hosts.
 */
package com.zalsalix.cclog.common

object Api {

    const val HOSTURL_HOST = "http://datacoll.example"
    private const val HOSTURL_PRE = "http://203.0.113.23:9093"
    const val HOSTURL_DEBUG = "http://192.168.0.202:8092"
    val DATAREPORTURL = HOSTURL_HOST + "/datacollect/v1/dataBuryingPoint.do"
    val CRASHREPORTURL = HOSTURL_HOST + "/datacollect/v1/androidLogCollection.do"
    val USERONLINETIME_DEBUG = HOSTURL_DEBUG + "/datacollect/v1/userOnlineTime"
    val USERONLINETIME_PRE = HOSTURL_PRE + "/datacollect/v1/userOnlineTime"
    val USERONLINETIME_HOST = HOSTURL_HOST + "/datacollect/v1/userOnlineTimeProd"
}
