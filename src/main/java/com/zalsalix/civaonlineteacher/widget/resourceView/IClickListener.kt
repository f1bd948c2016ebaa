/*
 * Receives a clicked position and whether it came from a class list.
 */
package com.zalsalix.civaonlineteacher.widget.resourceView

interface IClickListener {
    fun onClassClick(isClass: Boolean, pos: Int)
}
