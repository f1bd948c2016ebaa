/*
 * Pairs a practice title with a target id, both defaulting to empty strings.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class Practice(var practiceTitle: String = "",
                    var targetId: String = ""
)
