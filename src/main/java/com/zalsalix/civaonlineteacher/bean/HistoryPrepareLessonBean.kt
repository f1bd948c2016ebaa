/*
 * Serializable holder: items start null, while createDateStr starts as an empty string.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

class HistoryPrepareLessonBean : Serializable {
    var items: ArrayList<ItemHistoryPrepareLessonBean>? = null
    var createDateStr: String? = ""
}
