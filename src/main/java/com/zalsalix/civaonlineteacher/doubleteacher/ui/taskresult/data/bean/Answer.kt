/*
 * Immutable data class holding one answer's text, media fields, order, type and isRight flag.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean

data class Answer(
    val answerContent: String,
    val answerDescribe: String,
    val audio: String,
    val img: String,
    val isRight: Int,
    val seqNo: Int,
    val type: String
)
