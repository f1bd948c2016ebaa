/*
 * One alphabetical group of students sharing the initial in nameInitial.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable
import java.util.ArrayList

class WorkStudentBean : Serializable {
    var nameInitial: String? = null
    var studentList: ArrayList<WorkStudentListBean>? = null
}
