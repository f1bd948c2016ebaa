/*
 * One assignment task with name, title, type and end time; only select and number can change.
 */
package com.zalsalix.civaonlineteacher.activity.classs.operation.bean

data class AnssignmentItemBean(
    val classTaskId: String,
    val taskName: String,
    val title: String,
    val workType: String,
    val endTime: String,
    var select: Boolean,
    var number: Int
)
