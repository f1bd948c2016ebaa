/*
 * Wraps a single nullable content string, empty by default, for a task item.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class ItemTaskBean(
        val content :String?=""
)
