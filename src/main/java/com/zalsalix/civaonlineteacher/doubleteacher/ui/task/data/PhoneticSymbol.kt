/*
 * Phonetic symbol record holding a name, sequence number, analysis text and audio, image and video
 * lists, each defaulting to empty.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class PhoneticSymbol(
    var analysis: String = "",
    var audioList: List<String> = listOf(),
    var imgList: List<String> = listOf(),
    var name: String = "",
    var seqNo: String = "",
    var videoList: List<String> = listOf()
)
