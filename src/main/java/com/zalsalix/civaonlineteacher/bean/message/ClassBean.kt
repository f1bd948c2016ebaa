package com.zalsalix.civaonlineteacher.bean.message

//班级数据
data class ClassBean(
    val name: String,
    val value: String,
    var select: Boolean = false,
    val easyBookName: String = ""
)
