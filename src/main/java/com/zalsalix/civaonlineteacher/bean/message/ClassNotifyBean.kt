package com.zalsalix.civaonlineteacher.bean.message

//消息中心各栏目的数据实体
data class ClassNotifyBean(
    val messageBlockList: MutableList<ClassCourseBean>,
    val totalCount: Int,
    val totalPage: Int
)
