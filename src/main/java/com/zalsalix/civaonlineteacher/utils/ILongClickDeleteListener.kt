/*
 * Declares a callback through which a long-press delete passes the item and its position.
 */
package com.zalsalix.civaonlineteacher.utils

interface ILongClickDeleteListener {
    fun delete(v: Any,postion: Int)
}
