/*
 * Holds one class package list entry as a mutable, Java-serializable record, keeping raw dates as
 * nullable Date values next to separate text fields for display.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

import java.io.Serializable
import java.util.Date

/**
 * Every parameter has a default, so the class can be built with no arguments and filled in field
 * by field. The generated equals and hashCode use all twenty-two properties.
 */
data class ClassPackageListItemBean (
        var bookId:String = "",
        var bookName:String = "",
        var bookingTime:String = "",
        var cl2:String = "",
        var classId:String = "",
        var className:String = "",
        var createDate:Date? = null,
        var endTime:Date? = null,
        var finishStatus:Int = 0,
        var finishStuNum:String = "",
        var packageId:String = "",
        var packageType:Int = 0,
        var title:String = "", //标题
        var totalStuNum:String = "",  //总人数
        var weekIndexSubString:String = "",
        var preCategory: Int = 0,
        var reviewCategory: Int = 0,
        var receiveStr:String = "", //领取
        var bookingTimeStr:String = "", //预约时间
        var createDateStr:String = "", //创建时间
        var endTimeStr:String = "", //结课时间
        var taskName:String = "") : Serializable
