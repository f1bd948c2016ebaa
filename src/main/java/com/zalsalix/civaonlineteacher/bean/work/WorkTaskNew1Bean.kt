/*
 * Same task fields as WorkTaskBean plus display text and an optional Drawable, shaped for a list
 * row that shows a title, description and picture.
 */
package com.zalsalix.civaonlineteacher.bean.work

import android.graphics.drawable.Drawable

import java.io.Serializable

class WorkTaskNew1Bean : Serializable {
    var classTaskId: String? = ""
    /**
     * Non-null Int that starts at 0, unlike the nullable fields around it.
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
    //供标题和描述使用
    var title: String? = ""
    var description: String? = ""
    /**
     * Picture for the row, held in memory and null until set.
     */
    var picDrawable: Drawable? = null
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
