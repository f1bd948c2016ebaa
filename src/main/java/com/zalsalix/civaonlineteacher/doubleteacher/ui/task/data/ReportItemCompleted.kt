/*
 * Holds one completed report entry as a mutable record. Every field is nullable and has a default,
 * so it can be built with no arguments.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

import java.io.Serializable

/**
 * Java serialization of an instance fails at runtime unless the RecordBean items and
 * allCommentBean are serializable too. Null fields serialize without error.
 */
data class ReportItemCompleted(
        var myTaskId: String? = "",
        var studentExaminationId: String? = "",
        var minTime: Int? = 0,
        var commentId: String? = "",
        var headKey: String? = "",
        var comment: String? = "",
        var commentAudio: List<RecordBean>? = emptyList(),
        var commentGrade: String? = "",
        var finishDate: String? = "",
        var finishState: String? = "",
        var highScore: String? = "",
        var isHaveComment: Int? = 0,
        var stuId: String? = "",
        var userName: String? = "",
        var commentNormal: Boolean? = true,
        var allCommentBean: AllCommentBean? = null,
        var delayedSubmission: Int? = 0
) : Serializable
