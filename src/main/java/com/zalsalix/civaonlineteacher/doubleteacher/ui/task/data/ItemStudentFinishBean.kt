package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

/**
 * 完成作业学生详情的item
 */
data class ItemStudentFinishBean(
        val content :String?=""
)
