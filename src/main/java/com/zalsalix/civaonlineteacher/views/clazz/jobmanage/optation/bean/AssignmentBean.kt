/*
 * Assignment record whose fields after weekIndex are mutable; number is a String here, and isclue
 * alone may be null.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

data class AssignmentBean
(
        val id: String,
        val name: String,
        val taskId: String,
        val weekIndex: String,
        var type: Int,
        var cl3: String,
        var taskName: String,
        var number: String,
        var select: Boolean, var isclue: String?)
