/*
 * Target id, name and type strings, all non-null, defaulting to empty.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class Resource(
        var targetId: String = "",
        var targetName: String = "",
        var targetType: String = ""
)
