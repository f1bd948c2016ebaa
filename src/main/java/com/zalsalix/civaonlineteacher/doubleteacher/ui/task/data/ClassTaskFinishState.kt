/*
 * Three completion outcomes for a class task: all, none, or some finished.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

enum class ClassTaskFinishState {
    //全部完成
    ALL_FINISH,

    //都没完成
    ALL_UNFINISH,

    //部分完成
    FEW_FINISH,
}
