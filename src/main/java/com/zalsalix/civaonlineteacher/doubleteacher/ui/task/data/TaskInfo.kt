/*
 * Holds one task record as a mutable data class whose fields all default to zero or an empty
 * string.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Equality and
 * hashCode cover all fields, so changing one alters its hash while the object sits in a hashed
 * collection.
 */
data class TaskInfo(
        var allNum:Int = 0,
        var backWork:String = "",
        var classId:String = "",
        var finishNum:Int = 0,
        var previewWork:String = "",
        var remark:String = "",
        var teacherId:String = "",
        var writtenWork:String = "",
        var createDate:String= "",
        var className:String = "",
        var totalStuNum:String = "",
        var cl2:String = "",
        var classTaskId:String = "",
        var endTime:String = "",
        var taskId:String = "",
        var taskName:String = "",
        var title:String = ""
)
