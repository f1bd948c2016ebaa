package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean

import java.io.Serializable

/**
 *学生列表基 bean (小组详情)
 */
data class StuListBean (
   val stuList: List<Stu>//学生列表
):Serializable
