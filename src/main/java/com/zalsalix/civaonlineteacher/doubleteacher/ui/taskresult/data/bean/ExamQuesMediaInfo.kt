/*
 * Ties an exam question to myAnswer, iscorrent and a MediaInfo list that may be null.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean

data class ExamQuesMediaInfo(
    val examQuesId: String,
    val iscorrent: String,
    val kind: String,
    val mediaInfos: List<MediaInfo>?,
    val myAnswer: String,
    val questionId: String
)
