package com.zalsalix.cclog.datalog

/**
 * Two sending modes: online and offline.
 */
enum class SendModel{
    //在线
    Online,
    //离线
    Offline
}
