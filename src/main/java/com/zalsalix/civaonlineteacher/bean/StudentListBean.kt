/*
 * Mutable per-student row of name, ids, score, counters and finish state; numbers default to zero
 * and strings to null.
 */
package com.zalsalix.civaonlineteacher.bean

class StudentListBean {
    var userName: String? = null

    var stuId: String? = null //学生id

    var myTaskTd: String? = null //我的作业id

    var score: Int = 0 //学习评分

    var assignTimes: Int = 0 //布置作业次数

    var commentTimes: Int = 0 //点评次数

    var finishState: Int = 0 //0：未布置作业，1：布置作业但未完成，2：作业已完成，3：案例已完成

    var finishDate: String? = null //完成时间
}
