/*
 * Mutable data class grouping an exam id, times, comment, mark and optional voices, which defaults
 * to null.
 */
package com.zalsalix.civaonlineteacher.bean

data class TaskDianPingBean(
        var examId: String, var times: String, var voices: List<Video>? = null,var comment:String,
        var mark:String
)
