/*
 * Wraps a list of week entries in one Serializable data value.
 */
package com.zalsalix.civaonlineteacher.bean.message

import java.io.Serializable

data class BookWeekBean(val weekNameList: List<BookWeekListBean>): Serializable
