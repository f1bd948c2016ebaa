/*
 * Describes a book together with one of its units, including the book's type and range codes and
 * their descriptions.
 */
package com.zalsalix.civaonlineteacher.bean.doubleteacher

import java.io.Serializable

class MaterialUnitBean : Serializable {
    var bookId: String? = ""
    var bookName: String? = ""
    var easyBookName: String? = ""
    var imgUrl: String? = ""
    var bookType: Int? = 0
    var bookTypeDesc: String? = ""
    var range: String? = ""
    var rangeDesc: String? = ""
    var unitTotal: Int? = 0
    var isSchoolBook: Int? = 0
    /**
     * selected and unitSelected are the only non-null fields, so they can be read without a null
     * check.
     */
    var selected: Boolean = false
    var unitSeqNo: String? = null
    var unitName: String? = ""
    var unitSelected: Boolean = false
}
