/*
 * Holds one message's fields; every property is a var with a default, so an instance can be built
 * with no arguments.
 */
package com.zalsalix.civaonlineteacher.bean.message

data class ItemMessageBean(
    var content: String = "",
    var createDate: String = "",
    var createDateStr: String = "",
    var id: String = "",
    var isRead: Int = 0,
    var title: String = "",
    var type: Int = 0
)
