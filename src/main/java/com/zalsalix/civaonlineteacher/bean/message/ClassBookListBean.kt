package com.zalsalix.civaonlineteacher.bean.message

import java.io.Serializable

//一个班级列表bean
data class ClassBookListBean(
        val bookId: String,
        val bookName: String,
        val pictureURL: String?,
) : Serializable
