/*
 * Holds one nullable content string for an item, defaulting to empty.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class ItemReportStudentFinishedBean(
        val content :String?=""
)
