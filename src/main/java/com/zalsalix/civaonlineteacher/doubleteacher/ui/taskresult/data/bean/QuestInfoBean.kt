/*
 * Carries one question's text, parse, keyword, media strings, difficulty, kind and order, with its
 * Answer list.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean

/**
 * Data class, so equals, hashCode and copy use all thirteen constructor properties.
 */
data class QuestInfoBean(
    val answerList: List<Answer>,
    val audio: String,
    val difficultLevel: Int,
    val img: String,
    val kind: Int,
    val questionContent: String,
    val questionId: String,
    val questionKeyWord: String,
    val questionNo: String,
    val questionParse: String,
    val seqNo: Int,
    val stemId: String,
    val video: String
)
