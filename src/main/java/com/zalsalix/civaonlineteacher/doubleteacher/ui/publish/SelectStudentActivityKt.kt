@file:JvmName("SelectStudentActivityKt")

package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

/**
 * 该参数作为传输参数存在相关的页面关联上的向下关联
 * 表示之前选过的学生名单
 */
const val STUDENT_DATA:String = "studentData"
