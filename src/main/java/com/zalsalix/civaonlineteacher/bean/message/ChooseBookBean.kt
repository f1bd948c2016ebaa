package com.zalsalix.civaonlineteacher.bean.message

import java.io.Serializable

//选择班级列表 初始化班级列表
data class ChooseBookBean(
    val bookId: String = "",
    val imgUrl: String = "",
    val bookName: String = "",
    val easyBookName: String? = ""
) : Serializable
