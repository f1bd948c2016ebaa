/*
 * One page of chosen books, flagged with whether another page follows.
 */
package com.zalsalix.civaonlineteacher.bean.message

data class ResBookBean(
    val list: List<ChooseBookBean>? = null,
    val hasNextPage: Boolean
)
