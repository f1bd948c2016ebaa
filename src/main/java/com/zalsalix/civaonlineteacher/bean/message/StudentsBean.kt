/*
 * Wraps a mutable StudentInfo list, which serializes because StudentInfo is Serializable.
 */
package com.zalsalix.civaonlineteacher.bean.message

import java.io.Serializable

data class StudentsBean(
        val stuList: MutableList<StudentInfo>
) : Serializable
