package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean

import java.io.Serializable

/**
 * 小组详情
 */
data class Group (
    val groupId: String,//小组 ID
    val groupName: String,//小组名称
    val stuList: List<Stu>? //学生列表
):Serializable
