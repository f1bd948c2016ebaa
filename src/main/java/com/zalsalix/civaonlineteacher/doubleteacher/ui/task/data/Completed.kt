/*
 * User record with key, id, mobile and name; Serializable, and isHead defaults to true.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

import java.io.Serializable

data class Completed(
    var headKey: String = "",
    var userId: String = "",
    var userMobile: String = "",
    var userName: String = "",
    var isHead: Boolean = true
):Serializable
