/*
 * Serializable record of one class assignment, carrying book, week and task identifiers plus
 * flags, counts and a deadline.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class AssignmentBean : Serializable {
    var bookId: String? = ""  //Mustang1
    var weekIndex: Int? = 0   //weekIndex=1
    var taskId: String? = ""  //taskId=1934
    var title: String? = ""
    var cl3: String? = ""     //对应的三级目录
    var seqNo: Int? = 0
    var taskName: String? = ""
    /**
     * These yes/no flags are strings holding "1" or "0", not booleans, and start empty rather than
     * "0".
     */
    var isclue: String? = "" //是否为线索类型任务 (1-是，0-不是)
    var isbtWork: String? = "" //该任务是否为课前练写任务，1-是，0-不是
    var isHaveQuestion: String? = "" //是否有主观题（1-有，0-无）
    /**
     * Both counts are nullable Ints starting at 0, so any ratio using allNum as divisor must guard
     * against zero.
     */
    var allNum: Int? = 0 //该任务总人数
    var completedNum: Int? = 0 //该任务完成人数
    var endTime: String? = "" //截止时间
    var classTaskId: String? = "" //	班级任务编号
}
