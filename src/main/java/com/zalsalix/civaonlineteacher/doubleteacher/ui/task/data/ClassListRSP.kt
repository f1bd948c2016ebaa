/*
 * Bundles a class list with a nullable current index and current class id.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class ClassListRSP(
    var classList: List<ClassInfo> = emptyList(),//班级列表
    var list: ArrayList<String> = ArrayList(),
    var curIndex: Int? = 0,
    var curClassId: String? = "",  //老师当前授课班级
)
