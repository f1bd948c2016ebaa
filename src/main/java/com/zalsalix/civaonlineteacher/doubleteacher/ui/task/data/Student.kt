/*
 * Mutable student task record; every field has a default, so a no-argument constructor exists.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class Student constructor(var assignTimes:Int = 0,var commentTimes:Int = 0,var finishState:Int =0,var myTaskId:String = "",var stuId:String = "",var userName:String="")
