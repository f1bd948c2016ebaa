/*
 * Serializable selectable task entry; the task number is kept as a string starting at "0".
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class ChooseReadTaskBean : Serializable {
    var eunitId: String? = "" //字符
    var eunitName: String? = "" //字符
    var seqNum: String? = "0" //int 任务编号
    var isSelected: Boolean? = false
}
