/*
 * Carries a typed payload for the event bus; msgType -1 means unset.
 */
package com.zalsalix.civaonlineteacher.receiver

class EventMessage {

    var msgType = -1
    var msgObj : Any? = null

    companion object {
        val PUSH_MSG_TYPE = 101
    }
}
