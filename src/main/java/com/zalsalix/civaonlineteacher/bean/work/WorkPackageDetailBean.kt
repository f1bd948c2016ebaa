/*
 * Detail of a class package: review and pre-study books, end time, the chosen students grouped by
 * initial in WorkStudentBean, and week lists for both books.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable
import java.util.ArrayList

class WorkPackageDetailBean : Serializable {
    var classPackageId: String? = ""
    var reviewBookId: String? = ""
    var reviewBookName: String? = ""
    var reviewBookPic: String? = ""
    var strEndTime: String? = ""
    /**
     * 预习书籍id
     */
    var preBookId: String? = ""
    var preBookName: String? = ""
    var preBookPic: String? = ""

    /**
     * 已选学生预习句子总数
     */
    var studentCount: String? ="0"
    var stuList: ArrayList<WorkStudentBean>? = null
    var preWeekNameResultVO: WeekListBean? = null
    var reviewWeekNameResultVO: WeekListBean? = null
    var isAll: Int? = 0
}
