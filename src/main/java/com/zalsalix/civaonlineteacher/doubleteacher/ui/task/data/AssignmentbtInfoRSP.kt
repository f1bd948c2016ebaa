/*
 * Holds a task's students, task info, attached resources, stuIdList and class counts. All four
 * lists default to empty, className defaults to null, and both nullable counts default to zero.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class AssignmentbtInfoRSP(
    var studentList: List<Student> = listOf(),
    var taskInfo: TaskInfo = TaskInfo(),
    var taskInfoResources: List<TaskInfoResource> = listOf(),
    val className: String? = null,
    val chooseStuNum: Int? = 0,
    val classStuTotal: Int? = 0,
    val stuIdList: List<String> = listOf()
)
