/*
 * Immutable notification record holding title, content, date and day as plain strings.
 */
package com.zalsalix.civaonlineteacher.bean.message

data class NotifyBean(
    val title: String,
    val content: String,
    val date: String,
    val day: String
)
