/*
 * Carries a status string plus pre and aft AssignmentBean lists, either possibly null.
 */
package com.zalsalix.civaonlineteacher.activity.classs.operation.bean

data class AssignmentRootBean(
        val status: String,
        val preAssignment: List<AssignmentBean>?,
        val aftAssignment: List<AssignmentBean>?
)
