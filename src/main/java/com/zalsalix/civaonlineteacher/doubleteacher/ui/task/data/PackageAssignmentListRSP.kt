/*
 * Mutable model of one assignment package: its title, class, dates, status, requirement, pre- and
 * post-assignment lists and completed and uncompleted students; numbers and flags are kept as
 * strings.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

import java.io.Serializable

/**
 * Serializable only if the Assignment and Completed elements are serializable too; defaults permit
 * no-argument construction.
 */
data class PackageAssignmentListRSP(
    var title: String = "",
    var cl2: String = "",
    var className: String = "",
    var createDate: String = "",
    var endTime: String = "",
    var finishStatus: String = "",
    var totalStuNum: String = "",
    var aftAssignment: List<Assignment> = emptyList(),
    var completedList: List<Completed> = emptyList(),
    var isAllowRevert: String = "",
    var preAssignment: List<Assignment> = emptyList(),
    var taskRequirement: String = "",
    var unCompletedList: List<Completed> = emptyList()
) : Serializable
