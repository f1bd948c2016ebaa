/*
 * Carries a batch comment request: comment text, grade, attached resources, identifiers and times.
 * Every field except userId is nullable, and each defaults to an empty string, empty list or zero.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

import java.util.ArrayList

data class BatchCommentREQ(
    var comment: String? = "", // 点评
    var commentId: String? = "", // 点评的任务id
    var commentResourceDTOS: ArrayList<CommentResourceDTOS>? = arrayListOf(),
    var grade: String? = "",
    var myTaskId: String? = "", // 需要点评的studentTaskId(学生任务id)
    var studentExaminationId: String? = "", //长难句试卷id
    var teacherName: String? = "",
    var times: Int? = 0,
    var userId: String = ""
)
