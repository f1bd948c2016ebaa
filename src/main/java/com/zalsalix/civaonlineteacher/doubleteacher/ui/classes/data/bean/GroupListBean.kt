package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean

import java.io.Serializable

/**
 *小组列表基 bean	(班级详情)
 */
data class GroupListBean (
    val groupList: List<Group>//小组列表
):Serializable
