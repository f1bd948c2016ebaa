/*
 * Holds one class task's fields, all as strings, including written, preview and back work.
 */
package com.zalsalix.civaonlineteacher.bean

data class TaskInfoBean(val classTaskId:String,val classId:String,val teacherId:String,val writtenWork:String,val previewWork:String,val backWork:String,val endTime:String,val remark:String)
