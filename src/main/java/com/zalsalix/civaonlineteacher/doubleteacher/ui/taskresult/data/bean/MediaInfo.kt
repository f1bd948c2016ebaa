/*
 * Groups a ResourceContent list, which may be null, under one integer resourceType.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean

data class MediaInfo(
    val resourceContent: List<ResourceContent>?,
    val resourceType: Int
)
