/*
 * Describes one assignment item; only select and number are var, so they can change after
 * creation.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

data class AnssignmentItemBean(
    val classTaskId: String,
    val taskName: String,
    val title: String,
    val workType: String,
    val endTime: String,
    var select: Boolean,
    var number: Int
)
