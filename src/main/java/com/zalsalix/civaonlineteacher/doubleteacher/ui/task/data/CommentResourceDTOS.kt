/*
 * Pairs a comment resource's media key with its time; both nullable, defaulting empty.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class CommentResourceDTOS(
    var mediaKey: String? = "",
    var resourceTime: String? = ""
)
