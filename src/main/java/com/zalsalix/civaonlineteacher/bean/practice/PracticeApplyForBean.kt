/*
 * Serializable practice application form, including week, duration, contact, time and teacher
 * fields.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable
import java.util.ArrayList

class PracticeApplyForBean: Serializable {
    var practiceClassId: String? = ""
    /**
     * Unlike the neighbouring empty-string defaults, bookId starts null; weekIndex and duration
     * default to "0" and "1".
     */
    var bookId: String? = null
    var bookName: String? = ""
    var weekName: String? = ""
    var weekIndex: String? = "0"
    var duration: String? = "1"
    var description: String? = ""
    var email: String? = null
    var tel: String? = null
    var expectedClassTime: String? = null
    var formatExpectedClassTime: String? = null
    var userList:ArrayList<TeacherBean>? = null
}
