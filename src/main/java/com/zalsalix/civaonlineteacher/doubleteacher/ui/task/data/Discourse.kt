/*
 * Bundles named, sequenced discourse text and focus with audio, image and video lists, all
 * defaulting empty.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class Discourse(
    var audioList: List<String> = listOf(),
    var content: String = "",
    var focus: String = "",
    var imgList: List<Any> = listOf(),
    var name: String = "",
    var seqNo: String = "",
    var videoList: List<Any> = listOf()
)
