/*
 * Serializable teacher record with comment status, all fields defaulting to empty.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

class CommentTeacherBean: Serializable {
    var teacherName: String? = ""
    var teacherId: String? = ""
    var isHaveCommented: String? = ""
}
