package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

/**
 * 单节课程或者一组课程信息顶部课程列表
 */
const val PREPARE_COURSE="prepareCourse"
