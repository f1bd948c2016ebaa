/*
 * Wraps one non-null comment id, which CommentBean holds as an optional commentId.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean

data class CommentResult(
    val commentId: String
)
