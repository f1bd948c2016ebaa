/*
 * Carries the details of one task package: its book, class, titles, student counts, three times,
 * type and finish status. Each time is held twice, as a Date and as a separate String field, and
 * nothing here keeps the two in step. Student counts are Strings, while the type and status are
 * integer codes.
 */
package com.zalsalix.civaonlineteacher.bean.doubleteacher

import java.io.Serializable
import java.util.Date

/**
 * Strings default to an empty string but Dates default to null, so callers see an unset String and
 * an unset Date differently.
 */
class DoubleMainTaskDetailBean : Serializable {
    /**
     * 任务包id
     */
    var packageId: String? = ""
    /**
     * 教材id
     */
    var bookId: String? = ""
    /**
     * 教材名
     */
    var bookName: String? = ""
    /**
     * 班级id
     */
    var classId: String? = ""
    /**
     * 班级名
     */
    var className: String? = ""
    /**
     * 任务包名称
     */
    var title: String? = ""
    /**
     * 原本任务包名
     */
    var cl2: String? = ""
    /**
     * 完成学生人数
     */
    var finishStuNum: String? = ""
    /**
     * 总学生人数
     */
    var totalStuNum: String? = ""
    /**
     * 任务包上课时间
     */
    var bookingTime: Date? = null
    /**
     * 任务包下发时间
     */
    var createDate: Date? = null
    /**
     * 任务包结束时间
     */
    var endTime: Date? = null

    /**
     * 上课时间
     */
    var bookingTimeStr: String? = ""
    /**
     * 任务包下发时间
     */
    var createDateStr: String? = ""
    /**
     * 任务包结束时间
     */
    var endTimeStr: String? = ""
    /**
     * 预习日期index
     */
    var preCategory: Int? = 0
    /**
     * 复习日期index
     */
    var reviewCategory: Int? = 0
    /**
     * 截取的单元周期  u2w2->U2  u14w3->U14 u14w10以上 ->UU
     */
    var weekIndexSubString: String? = ""
    /**
     * 包状态(1:预习，2复习，3随课，4:官方预习，5：官方复习)
     */
    var packageType: Int? = 0
    /**
     * 任务完成状态，1.未完成 2:已完成
     */
    var finishStatus: Int? = 0
}
