/*
 * Serializable week of a book, grouping a nullable WeekTask list with the week's name, index,
 * bookId and clue flag.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable
import java.util.ArrayList

class MaterialWeekBean : Serializable {
    var weekTaskList: ArrayList<WeekTask>? = null
    var weekName: String? = null
    var weekIndex: Int? = 0
    var bookId: String? = null
    var isClue: String? = ""
}
