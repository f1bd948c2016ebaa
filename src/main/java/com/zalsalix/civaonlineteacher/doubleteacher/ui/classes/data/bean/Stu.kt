package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean

import java.io.Serializable

/**
 *小组学生信息基 bean
 */

data class Stu (
    val endDate: String? = null, //结营时间
    val headImg: String? = null, //头像
    val userId: String, //用户 ID
    val userMobile: String? = null, //手机号
    val delayCount: String? = null, //延误次数
    val accumulateDays: String? = null, //累积天数
    val userName: String, //用户名称
    val userRole: String //用户角色
):Serializable
