package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

/**
 * 未完成作业学生的类
 */
data class ItemReportStudentUnFinishBean(
        val content :String?=""
)
