package com.zalsalix.civaonlineteacher.bean.message

//所有教材
data class ClassBookBean(
    val bookList: List<ClassBookListBean>,
    val books: List<ClassBookListBean>
)
