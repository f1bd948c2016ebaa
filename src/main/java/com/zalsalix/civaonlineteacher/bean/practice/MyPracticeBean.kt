/*
 * Serializable practice session record holding ids, names, status and the teachers' comment
 * entries; the no-argument constructor seeds every field before use.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable
import java.util.ArrayList

class MyPracticeBean: Serializable {
    var practiceClassId: String?
    var practiceTeacherId: String?
    var practiceTeacherName: String?
    var classForm: Int?
    var weekIndex: String?
    var workId: String?
    var bookId: String?
    var bookName: String?
    var teacherId: String?
    var teacherName: String?
    var createDateStr: String?
    var description: String?
    var practiceClassStatus: String?
    var teacherList: ArrayList<TeacherCommentBean>?
    var orderNumber : String?
    var type: String?

    constructor(){
        practiceClassId = ""
        practiceTeacherId = ""
        practiceTeacherName = ""

        // classForm is the only numeric field and starts at 0; the other scalar fields start as
        // empty strings.
        classForm = 0
        weekIndex = ""
        workId = ""
        bookId = ""
        bookName = ""
        teacherId = ""
        teacherName = ""

        createDateStr = ""
        description = ""
        practiceClassStatus = ""

        // Null until assigned, unlike the empty-string defaults around it.
        teacherList = null
        orderNumber = ""
        type =""
    }

}
