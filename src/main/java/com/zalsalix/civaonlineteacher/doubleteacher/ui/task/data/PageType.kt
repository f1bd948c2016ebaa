/*
 * Enumerates three page states; declaration order fixes ordinals OVER=0, PRESENT=1, WAIT=2.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

enum class PageType {
    OVER,
    PRESENT,
    WAIT
}
