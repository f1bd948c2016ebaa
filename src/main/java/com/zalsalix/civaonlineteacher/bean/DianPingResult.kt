/*
 * Immutable record of five nullable strings, each defaulting to empty, so callers may omit any
 * argument.
 */
package com.zalsalix.civaonlineteacher.bean

data class DianPingResult(val description: String? = "",
                          val pictureValue: String? = "",
                          val stuId: String? = "",
                          val stuName: String? = "",
                          val scoreDesc: String? = "")
