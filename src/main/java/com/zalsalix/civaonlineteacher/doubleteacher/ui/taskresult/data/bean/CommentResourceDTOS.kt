/*
 * Pairs a media key with its resource time; both are required non-null strings.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean

data class CommentResourceDTOS(
    val mediaKey: String,
    val resourceTime: String
)
