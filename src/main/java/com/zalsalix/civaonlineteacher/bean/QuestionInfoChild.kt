/*
 * Immutable question record holding content, parse text, media strings and its stem id; all fields
 * are non-null.
 */
package com.zalsalix.civaonlineteacher.bean

data class QuestionInfoChild (
    val questionId: String,
    val kind: Int,
    val questionNo: String,
    val questionContent: String,
    val questionParse: String,
    val audio: String,
    val video: String,
    val questionStemId: String,
    val img: String
    )
