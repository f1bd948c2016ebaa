package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

/**
 * Every field is a non-null String, flags and counts included, so callers must parse isLookBack
 * and viewTimes themselves.
 */
data class CourseManageListPojo (
    val courseAttribute:String,//课程属性
    val coursePic:String,//课程图片
    val teaching:String,//授课节点
    val isLookBack:String,//是否回看
    val viewTimes:String,//回看次数
    val state:String,//课程状态
    val endDate:String,//结束时间
    val courseId:String,//课程id
    val beginDate:String,//开课时间
    val courseSimpleDesc:String,//课程简介
    val courseName:String,//课程名称
    val searchKey:String//key
): Serializable
