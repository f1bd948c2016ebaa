/*
 * One assignment entry tied to a task and week index; five fields are mutable, and only isclue may
 * be null.
 */
package com.zalsalix.civaonlineteacher.activity.classs.operation.bean

data class AssignmentBean(
        val id: String,
        val name: String,
        val taskId: String,
        val weekIndex: String,
        var type: Int,
        var taskName: String,
        var number: String,
        var select: Boolean,
        var isclue: String?
)
