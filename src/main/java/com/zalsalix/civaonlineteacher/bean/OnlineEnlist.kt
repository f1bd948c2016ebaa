/*
 * Serializable record of eleven course fields, every one a String, so beginDate, endDate and
 * viewTimes arrive as unparsed text.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class OnlineEnlist(
    val courseAttribute: String,
    val coursePic: String,
    val teaching: String,
    val isLookBack: String,
    val viewTimes: String,
    val state: String,
    val endDate: String,
    val courseId: String,
    val beginDate: String,
    val courseSimpleDesc: String,
    val courseName: String
) : Serializable
