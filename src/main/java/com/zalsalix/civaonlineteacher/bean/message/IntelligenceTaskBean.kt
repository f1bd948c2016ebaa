/*
 * Holds one book unit's ids, names, ordering numbers and image URL with its mutable list of TaskVO
 * entries.
 */
package com.zalsalix.civaonlineteacher.bean.message

data class IntelligenceTaskBean(
    val bookId: String,
    val bookName: String,
    val imgUrl: String,
    val seqNo: Int,
    val taskVOList: MutableList<TaskVO>,
    val unitId: String,
    val unitName: String,
    val unitNo: Int,
    val weekName: String
)
