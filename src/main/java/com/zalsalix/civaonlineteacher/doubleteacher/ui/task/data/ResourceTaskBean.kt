/*
 * Wraps one ResourceItemType; two beans with the same type compare equal.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class ResourceTaskBean(
    val type:ResourceItemType
)
