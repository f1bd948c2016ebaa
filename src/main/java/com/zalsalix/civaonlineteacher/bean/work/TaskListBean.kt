/*
 * Serializable holder for the preAssignment and aftAssignment lists, both null until set, plus the
 * redo flag.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable
import java.util.ArrayList

class TaskListBean : Serializable {
    var isAllowRevert: String? = ""     //是否允许学生重做
    var preAssignment: ArrayList<AssignmentBean>? = null
    var aftAssignment: ArrayList<AssignmentBean>? = null

}
