/*
 * Wraps the list of classes that can be assigned; the list is null until it is set.
 */
package com.zalsalix.civaonlineteacher.bean.doubleteacher

import java.io.Serializable
import java.util.ArrayList

class DoubleChooseClassBean : Serializable {
    /**
     * 分配班级列表
     */
    var classList: ArrayList<ChooseClassDetailBean>? = null
}
