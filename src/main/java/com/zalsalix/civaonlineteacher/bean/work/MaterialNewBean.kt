/*
 * Serializable book entry with name, picture URL, bookId and lastBookId strings, all empty by
 * default.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class MaterialNewBean : Serializable {
    var bookName: String? = ""  //Mustang1
    var pictureURL: String? = ""
    var lastBookId: String? = "" //Mustang1
    var bookId: String? = ""  //Mustang1
}
