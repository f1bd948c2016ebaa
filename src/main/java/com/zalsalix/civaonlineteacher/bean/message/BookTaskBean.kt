/*
 * Holds one booking task for a class as an immutable value. It carries booking, end and preparing
 * times, class and package ids, and optional preparing and review books with their week item
 * lists. It also holds the chosen student ids and counts.
 */
package com.zalsalix.civaonlineteacher.bean.message

/**
 * Only the nullable fields have defaults, so constructor calls may leave them out, while every
 * other parameter must be passed.
 */
data class BookTaskBean(
        val bookingTime: String,
        val bookingTimeStr: String,
        val classId: String,
        val classPackageId: String,
        val classTaskType: Int,
        val endTime: String,
        val endTimeStr: String,
        val packageDesc: String,
        val preBookId: String? = null,
        val preBookImg: String? = null,
        val preBookName: String? = null,
        val preTaskItems: List<BookWeekListBean>? = null,
        val preparingEndTimeStr: String,
        val preparingId: String? = null,
        val preparingStartTimeStr: String,
        val reviewTaskItems: List<BookWeekListBean>? = null,
        val rewViewBookId: String? = null,
        val rewViewBookImg: String? = null,
        val rewViewBookName: String? = null,
        val stuIdList: List<String>,
        val className: String,
        val chooseStuNum: Int,
        val classStuTotal: Int
)
