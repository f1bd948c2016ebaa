/*
 * Immutable media item: type code, URL, info text, video thumbnail fields, sequence number and
 * upload date.
 */
package com.zalsalix.civaonlineteacher.bean

data class Resource(
    val type: Int,
    val mediaUrl: String,
    val mediaInfo: String,
    val videoImage: String,
    val videoImginfo: String,
    val seqNo: Int,
    val uploadDate: String
)
