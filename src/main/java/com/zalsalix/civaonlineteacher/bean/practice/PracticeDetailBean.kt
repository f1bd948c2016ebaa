/*
 * Holds one practice class record as nullable properties: ids, book and week, teacher and reviewer
 * contacts, timing, status, score and counts, plus its process steps. Text fields start empty and
 * the process list starts null, so each value still needs a null check. Java serialization of the
 * whole record works only because PracticeProcessBean is Serializable too.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable
import java.util.ArrayList

class PracticeDetailBean :Serializable{
    var practiceClassId: String? = ""
    var orderNumber: String? = ""
    var workId: String? = ""
    /**
     * Starts as "0", unlike the other ids, which start empty.
     */
    var bookId: String? = "0"
    var bookName: String? = ""
    var weekIndex: String? = ""
    var practiceTeacherId: String? = ""
    var createUser: String? = ""
    var practiceTeacherName: String? = ""
    var practiceTeacherTel: String? = ""
    var reviewerName: String? = ""
    var reviewerTel: String? = ""
    var practiceClassStatus: String? = ""
    var practiceTeacherReview: String? = ""
    var duration: String? = ""
    var description: String? = ""
    var expectedClassTime: String? = ""
    var formatExpectedClassTime: String? = ""
    var practiceProcessVOList: ArrayList<PracticeProcessBean>? = null
    var expectedPracticeTime: String? = ""
    var classStartTime: String? = ""
    var classEndTime: String? = ""
    var email: String? = ""
    var tel: String? = ""
    var classForm: String? = ""
    var commentStatus: Int? = 0
    var userName: String? = ""
    var score: String? = ""
    var isShowRepeatSubmit: String? = ""
    var classNum:Int? = 0
    var commentNum:Int? = 0
}
