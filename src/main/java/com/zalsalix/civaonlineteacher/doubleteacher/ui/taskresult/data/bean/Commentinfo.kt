/*
 * Holds one comment with its date, mark, times count and attached MediaSourceBean videos.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean

data class Commentinfo(
    val comment: String,
    val commentDate: String,
    val id: String,
    val mark: String,
    val times: Int,
    val videos: List<MediaSourceBean>
)
