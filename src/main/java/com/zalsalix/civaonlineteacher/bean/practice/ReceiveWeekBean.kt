/*
 * Names one week of one book by ids and names; all start null.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

class ReceiveWeekBean :Serializable{
    var bookId: String? = null
    var bookName: String? = null
    var weekName: String? = null
    var weekIndex: String? = null
}
