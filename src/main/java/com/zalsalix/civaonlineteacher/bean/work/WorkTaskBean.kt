/*
 * One assigned class task as listed: package, review and pre-study books, teacher, dates as
 * strings, and class completion counts as strings.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class WorkTaskBean : Serializable {
    var classTaskId: String? = ""
    /**
     * Non-null Int that defaults to 0, unlike the nullable fields around it.
     */
    var currentPostion:Int= 0
    /**
     * 班级课程id
     */
    var classPackageId: String? = ""
    /**
     * 复习书籍id
     */
    var reviewBookId: String? = ""
    var reviewBookName: String? = ""
    var title: String? = ""
    /**
     * 包类型 1表达建模  3教材类 5课前课后  7单元句型
     */
    var packageType: Int? = 0
    var endTime: String? = ""
    var createDate: String? = ""
    /**
     * 是否评价过 0没有 1有
     */
    var isCommented: String? = ""
    /**
     * 全过程班级全部人数
     */
    var allNum: String? = ""
    /**
     * 全过程班级完成人数
     */
    var completedNum: String? = ""
    /**
     * 预习书籍id
     */
    var preBookId: String? = ""
    var preBookName: String? = ""
    /**
     * 老师id
     */
    var teacherId: String? = ""
    var teacherName: String? = ""
    var bookId: String? = ""
    var bookName: String? = ""
}
