/*
 * Holds one student's record for Java serialization; selected is the only mutable field and
 * defaults to true, so students start out selected.
 */
package com.zalsalix.civaonlineteacher.bean.message

import java.io.Serializable

data class StudentInfo(
        val userId: String,
        val endDate: String,
        val userName: String,
        val headKey: String,
        val userMobile: String,
        val delayCount: Int,
        val accumulateDays: Int,
        var selected: Boolean = true
) : Serializable
