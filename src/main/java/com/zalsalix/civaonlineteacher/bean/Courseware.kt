/*
 * Serializable courseware record; only id is a var, so it alone can change after construction.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class Courseware(
    val createdTime: Long,
    var id: String,
    val number: String,
    val recordId: Int,
    val roomId: String,
    val subject: String,
    val url: String,
    val token: String
) : Serializable
