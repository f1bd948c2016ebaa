/*
 * One alphabetic group of students for a selection list; the list starts null.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable
import java.util.ArrayList

class SelectTeacherBean:Serializable{
    var nameInitial: String? = null  //姓名首字母分组
    var studentList: ArrayList<StudentBean>? = null  //该组学生列表
}
