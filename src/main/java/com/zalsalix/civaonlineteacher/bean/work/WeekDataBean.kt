/*
 * Serializable row for one task shown when picking a week's homework; selected tracks whether the
 * user has checked it.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class WeekDataBean : Serializable {
    /**
     * 读取第几周发布作业
     * 显示任务名称自定义数据类
     */
    var taskName: String? = ""     //任务名称
    var taskId: String? = ""       //任务编号，从接口取值
    var isHaveQuestion: String? = ""        //任务是否需要具体错题，从接口取值
    var selected: Boolean? = false     //是否被选中，默认为false
}
