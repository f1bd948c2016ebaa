/*
 * Immutable record of one preparation plan for a book, class and teacher.
 */
package com.zalsalix.civaonlineteacher.bean.message

/**
 * Only classRoomName, pointOfTime and schoolName may be null, and each defaults to null when
 * omitted.
 */
data class PrepareMsg(
    val bookId: String,
    val bookName: String,
    val classId: String,
    val className: String,
    val classRoomName: String? = null,
    val planId: String,
    val pointOfTime: String? = null,
    val preparingStartDate: String,
    val schoolName:String? = null,
    val teacherId: String,
    val weekNum: Int
)
