/*
 * Ties an exam question to its detail, answer list and media list; only mediaInfos can be
 * reassigned.
 */
package com.zalsalix.civaonlineteacher.bean

data class Questioninfo (
    val examId: String,
    val questionid: String,
    val kind: String,
    val iscorrent: String,
    val questionInfo: QuestionInfoChild,
    val answerinfo: List<Answerinfo>,
    var mediaInfos:List<MediasInfo>
)
