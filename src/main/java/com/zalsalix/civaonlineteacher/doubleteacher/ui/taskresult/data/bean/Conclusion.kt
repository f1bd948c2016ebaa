/*
 * Pairs two integer counts, errorNum and knowPoint, with value-based equality.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean

data class Conclusion(
    val errorNum: Int,
    val knowPoint: Int
)
