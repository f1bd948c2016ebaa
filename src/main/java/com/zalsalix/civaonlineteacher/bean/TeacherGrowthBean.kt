/*
 * Holds a title and a URL for one teacher growth entry.
 */
package com.zalsalix.civaonlineteacher.bean

data class TeacherGrowthBean(
    val title:String,
    val url:String
)
