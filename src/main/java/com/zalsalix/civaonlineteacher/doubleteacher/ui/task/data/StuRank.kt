/*
 * Three sort states for student lists: no order, descending or ascending.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

enum class StuRank {
    NONE, DESC, ASC
}
