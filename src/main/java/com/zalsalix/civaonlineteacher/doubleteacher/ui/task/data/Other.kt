/*
 * Mutable holder for an item's analysis text, name, sequence number and audio, image and video
 * lists.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class Other (
    var analysis: String = "",
    var audioList: List<String> = emptyList(),
    var imgList: List<Any> = emptyList(),
    var name: String = "",
    var seqNo: String = "",
    var videoList: List<Any> = emptyList()
)
