/*
 * Names the three positions a collapsing toolbar layout can be in.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

enum class CollapsingToolbarLayoutState {
    EXPANDED, /*展开*/
    COLLAPSED, /*折叠*/
    INTERNEDIATE /*中间*/
}
