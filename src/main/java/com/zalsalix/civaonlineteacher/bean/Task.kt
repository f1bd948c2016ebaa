/*
 * Holds one task's fields in an immutable data class; equals, hashCode and copy are generated from
 * every constructor property, and Serializable lets whole instances pass through Java
 * serialization.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

/**
 * Serializing succeeds only if the runtime elements of dataList are serializable themselves.
 */
data class Task(
    val id: String,
    val remarks: String,
    val delFlag: String,
    val taskName: String,
    val taskContent: String,
    val taskDesc: String,
    val taskFinishTime: String,
    val createTimeStr: String,
    val createUser: String,
    val flag: String,
    val cl1: String,
    val cl2: String,
    val cl3: String,
    val cl4: String,
    val cl5: String,
    val count: Int,
    val materialId: String,
    val taskType: Int,
    val stuId: String,
    val state: String,
    val taskNo: Int,
    val taskLevel: Int,
    val subTaskNum: Int, //小任务数量
    val dataList: List<Any>
) : Serializable
