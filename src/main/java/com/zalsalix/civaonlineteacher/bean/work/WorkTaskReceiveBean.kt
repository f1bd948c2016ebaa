/*
 * Tasks grouped under one shared creation date, one item of WorkTaskObjBean.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable
import java.util.ArrayList

class WorkTaskReceiveBean : Serializable {

    /**
     * 创建日期
     */
    var createDate: String? = ""
    var items: ArrayList<WorkTaskBean>? = null
}
