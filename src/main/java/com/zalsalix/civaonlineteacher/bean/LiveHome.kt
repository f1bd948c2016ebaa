/*
 * Groups one string, one TaskInfo and four typed lists into a single Serializable value.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class LiveHome(
    val dayRinkingContent: String,
    val isShowRanklist: List<IsShowRanklist>,
    val hblist: List<Hblist>,
    val onlineEnlist: List<OnlineEnlist>,
    val taskInfo: TaskInfo,
    val banner: List<Banner>
) : Serializable
