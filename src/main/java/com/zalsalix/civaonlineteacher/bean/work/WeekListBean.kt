/*
 * Serializable holder for a textbook's week list, plus a type that decides how many weeks are
 * read.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable
import java.util.ArrayList

class WeekListBean : Serializable {
    /**
     * 教材周集合实体类
     */
    var weekNameList: ArrayList<MaterialWeekBean>? = null     //教材周集合（class bean）

    var type: Int? = 0     //根据类型，确认读取的周数
}
