/*
 * Serializable immutable pair of a count and entries; nothing here ties count to list.size.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class TCourseManageList(val count: Int, val list: List<CourseManageListPojo>) : Serializable
