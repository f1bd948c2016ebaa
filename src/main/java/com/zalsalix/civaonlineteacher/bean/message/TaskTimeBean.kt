/*
 * Every parameter has a default, so TaskTimeBean() leaves preparingId empty, other identifiers
 * null and both flags false.
 */
package com.zalsalix.civaonlineteacher.bean.message

import java.io.Serializable

data class TaskTimeBean(
        val preparingId: String? = "",
        val bookId: String? = null,
        val weekId: String? = null,
        val weekNum: Int? = null,
        var preparingStartTime: String? = null,
        val preparingEndTime: String? = null,
        var selected: Boolean = false,
        var isHand: Boolean = false
) : Serializable
