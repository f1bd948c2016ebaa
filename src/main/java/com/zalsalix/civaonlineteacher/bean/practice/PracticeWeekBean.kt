/*
 * Ties a book id and type to its list of weeks, which starts null.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable
import java.util.ArrayList

class PracticeWeekBean :Serializable{
    var bookId: String? = ""
    var bookType: String? = ""
    var weeklist: ArrayList<WeekListBean>? = null
}
