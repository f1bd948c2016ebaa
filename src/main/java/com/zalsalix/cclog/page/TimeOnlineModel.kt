/*
 * Chooses which online-time endpoint TimerHandler posts to.
 */
package com.zalsalix.cclog.page

enum class TimeOnlineModel {
    DEBUG,PRE,RELEASE
}
