/*
 * Holds one vocabulary entry's pronunciation, syllables and media lists; every property has a
 * default, so no-argument construction works.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class Vocabulary(
        var analysis: String = "",
        var audioList: List<String> = listOf(),
        var id: String = "",
        var imgList: List<Any> = listOf(),
        var name: String = "",
        var partOfSpeech: List<String> = listOf(),
        var phoneticSymbol: String = "",
        var seqNo: Any = Any(),
        var syllableType: String = "",
        var syllables: List<Syllable> = listOf(),
        var videoList: List<Any> = listOf()
)
