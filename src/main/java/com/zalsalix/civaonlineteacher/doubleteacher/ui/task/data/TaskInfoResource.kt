/*
 * Pairs a BitouResource list with a type string, both defaulting to empty.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class TaskInfoResource(
    // 资源
    var resourceList: List<BitouResource> = listOf(),
    // 类型
    var resourceType: String = ""
)
