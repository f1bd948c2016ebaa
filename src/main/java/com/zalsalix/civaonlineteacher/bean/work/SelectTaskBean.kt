/*
 * Serializable record for one task chosen for homework, with its book, its unit and its week
 * position.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class SelectTaskBean : Serializable {
    var isHaveQuestion: String? = ""  //任务是否需要具体错题
    var isClue: String? = ""  //是否为线索任务
    var taskId: String? = ""  //选中的任务编号
    var taskName: String? = ""  //选中的任务名称
    var bookId: String? = ""
    var unitId: String? = ""
    var unitName: String? = ""
    var seqNum: String? = ""
    /**
     * Starts null, unlike weekIndex, which starts at 0.
     */
    var classTaskType: Int? = null
    var weekIndex: Int? = 0//当前是第几周
}
