/*
 * Record of one task assigned to a class; every field, including dates and student count, is text
 * defaulting to empty.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class ClassTaskPO(
    var createDate: String="",
    var className: String="",
    var totalStuNum: String="",
    var cl2: String="",
    var classTaskId: String="",
    var endTime: String="",
    var taskId: String="",
    var taskName: String="",
    var title:String=""

)
