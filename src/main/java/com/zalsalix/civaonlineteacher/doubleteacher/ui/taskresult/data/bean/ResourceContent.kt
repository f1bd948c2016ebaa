/*
 * Carries one resource's id, type, time, URL, order number and video image string.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean

data class ResourceContent(
    val id: String,
    val resourceTime: Int,
    val resourceType: Int,
    val resourceUrl: String,
    val seqNo: Int,
    val videoImage: String
)
