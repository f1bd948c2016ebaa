/*
 * One page of task results: total count, page count and grouped items.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class WorkTaskObjBean : Serializable {
    var totalCount:Int = 0
    var items: List<WorkTaskReceiveBean>? = null
    var totalPageCount:Int = 0
}
