/*
 * Describes one media item by id, mediaKey, resourceTime, seqNo and type.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean

data class MediaSourceBean(
    val id: String,
    val mediaKey: String,
    val resourceTime: String,
    val seqNo: Int,
    val type: Int
)
