/*
 * Mutable holder for a push message's type, which defaults to empty.
 */
package com.zalsalix.civaonlineteacher.bean.message

data class PushMessageBean(
        var messageType: String = ""/**消息类型**/)
