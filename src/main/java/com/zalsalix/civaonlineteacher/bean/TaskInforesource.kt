/*
 * Pairs an integer resource type with the list of resources under it.
 */
package com.zalsalix.civaonlineteacher.bean

data class TaskInforesource(val resourcetype: Int, val resourceList: List<Resource>)
