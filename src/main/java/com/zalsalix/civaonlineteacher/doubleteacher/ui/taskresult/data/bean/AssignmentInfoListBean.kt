/*
 * Carries one assignment result as plain values: exam id, title, scores, times and conclusion,
 * plus nullable comment, question and media lists.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean

data class AssignmentInfoListBean(
    val commentinfo: Commentinfo? = null,
    val conclusion: Conclusion,
    val createDate: String,
    val examId: String,
    val examQuesMediaInfos: List<ExamQuesMediaInfo>?,
    val highScore: String,
    val isMultimedia: Int,
    val minTime: String,
    val questioninfo: List<QuestInfoBean>? = null,
    val score: String,
    val times: String,
    val title: String
)
