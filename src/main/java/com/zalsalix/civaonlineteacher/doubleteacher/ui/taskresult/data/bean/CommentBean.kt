/*
 * Holds a comment, grade and attached media resources for a student exam; every field defaults to
 * null, so any subset may be set.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean

data class CommentBean(
    val commentId: String? = null,
    val comment: String? = null,
    val commentResourceDTOS: ArrayList<CommentResourceDTOS>? = null,
    val grade: String? = null,
    val myTaskId: String? = null,
    val studentExaminationId: String? = null,
    val times: String? = null
)
