/*
 * Callback for a row click, given the row's item and its position.
 */
package com.zalsalix.civaonlineteacher.base

interface IRecycleViewItemClickListenerForKotlin {

    fun onItemClick(any: Any, position: Int)
}
