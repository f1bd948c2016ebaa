package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean

import java.io.Serializable

/**
 *班级信息基 bean
 */
data class ClassInfoBean (
    val classDetail: ClassDetail?
):Serializable
