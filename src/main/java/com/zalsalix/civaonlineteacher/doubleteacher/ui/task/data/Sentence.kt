/*
 * Groups a sentence's text parts, identifier and media lists; each text field defaults to an empty
 * string and each list to an empty list.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

/**
 * The default seqNo is a new Any(), and Any compares by identity, so two instances built with all
 * defaults are never equal.
 */
data class Sentence(
    var audioList: List<Any> = listOf(),
    var imgList: List<Any> = listOf(),
    var name: String = "",
    var sentenceAfter: String = "",
    var sentenceBefore: String = "",
    var sentenceBlank: String = "",
    var sentenceId: String = "",
    var seqNo: Any = Any(),
    var structure: String = "",
    var videoList: List<Any> = listOf()
)
