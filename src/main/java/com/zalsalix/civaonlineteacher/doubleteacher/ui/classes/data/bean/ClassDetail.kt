package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean

import java.io.Serializable

/**
 *班级详情
 */
data class ClassDetail (
    val appId: String, //应用 ID
    val className: String, //班级名称
    val classType: String, //班级类型
    val createDate: String, //创建时间
    val learningPhase: String, //学习阶段
    val createDateStr: String //起始时间
):Serializable
