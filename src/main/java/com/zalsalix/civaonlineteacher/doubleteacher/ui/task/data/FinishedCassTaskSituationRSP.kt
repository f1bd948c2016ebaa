/*
 * Holds a class task, its type string, and completed and uncompleted report item lists, each
 * defaulting to empty.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class FinishedCassTaskSituationRSP (
        var classTaskPO: ClassTaskPO = ClassTaskPO(),
        var classTaskType: String = "",
        var completedList: List<ReportItemCompleted> = listOf(),
        var unCompletedList: List<ReportItemCompleted> = listOf()

)
