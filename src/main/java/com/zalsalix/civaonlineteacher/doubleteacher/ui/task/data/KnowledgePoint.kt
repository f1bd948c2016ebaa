/*
 * Holds a knowledge point's id, name, seqNo, analysis and media lists; audio and image entries are
 * untyped, videos are strings.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class KnowledgePoint (
        var analysis: String = "",
        var audioList: List<Any> = listOf(),
        var id: String = "",
        var imgList: List<Any> = listOf(),
        var name: String = "",
        var seqNo: String = "",
        var videoList: List<String> = listOf(),
        var videoName: String = ""
)
