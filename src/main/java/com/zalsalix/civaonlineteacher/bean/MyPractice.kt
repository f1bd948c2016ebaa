/*
 * Serializable wrapper around a single CourseListPage with no other fields.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class MyPractice(
    val courseListPage: CourseListPage
) : Serializable {
}
