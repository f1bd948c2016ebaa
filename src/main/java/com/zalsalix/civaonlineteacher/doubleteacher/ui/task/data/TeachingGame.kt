/*
 * Holds one teaching game's identifiers and media lists; every property has a default, so it can
 * be built with no arguments.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class TeachingGame(
    var audioList: List<String> = listOf(),
    var id: String = "",
    var imgList: List<Any> = listOf(),
    var name: String = "",
    var seqNo: String = "",
    var subject: String = "",
    var videoList: List<Any> = listOf()
)
