/*
 * Groups bottom banners, a task list and grid column and row counts; Serializable lets it travel
 * as one object.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class TaskInfo(val bottomBanner:List<BottomBanner>,val Tasklist:List<Tasklist>, val colCnt:Int, val rowCnt:Int): Serializable
