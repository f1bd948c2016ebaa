/*
 * Serializable teacher entry; a new instance starts with empty id and name and the flag at "0".
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

class TeacherCommentBean : Serializable {
    var teacherId: String? = "" //老师的userId
    var teacherName: String? = "" //老师的Name
    var isHaveCommented: String? = "0" //该老师是否已经评论过这个学生，0-没有，1-是
}
