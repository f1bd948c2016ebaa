/*
 * Mutable book resource record; audio entries are typed as strings, while image and video lists
 * hold Any, and every field defaults to empty.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class TEbook constructor(
    var audioList: List<String> = emptyList(),
    var bookId: String="",
    var bookName: String="",
    var imgList: List<Any> = emptyList(),
    var link: String="",
    var name: String="",
    var subject: String="",
    var unitName: String="",
    var videoList: List<Any> = emptyList()

)
