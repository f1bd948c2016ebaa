/*
 * Wraps one nullable content string, defaulting to empty rather than null.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class DoubleTaskBean(
    val content: String? = ""
)
