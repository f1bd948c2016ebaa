/*
 * Serializable description of one week, with index, name, content and key points all held as
 * strings that default to empty.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

class WeekListBean : Serializable {
    var weekIndex: String? = "" //周数
    var weekName: String? = "" //周名（Week1、Week2）
    var content: String? = "" //本周内容
    var keyPoints: String? = "" //本周重点
}
