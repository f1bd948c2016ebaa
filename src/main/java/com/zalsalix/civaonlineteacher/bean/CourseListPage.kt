/*
 * One Java-serializable page of LiveCourse records, with page number, page size, totals and page
 * index bounds.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class CourseListPage(
    val currentPage: Int,
    val numPerPage: Int,
    val totalCount: Int,
    val pageCount: Int,
    val beginPageIndex: Int,
    val endPageIndex: Int,
    val countResultMap: String,
    val recordList: List<LiveCourse>
) : Serializable
