/*
 * A status string with two nullable lists of this package's own AssignmentBean.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

data class AssignmentRootBean(
        val status: String,
        val preAssignment: List<AssignmentBean>?,
        val aftAssignment: List<AssignmentBean>?)
