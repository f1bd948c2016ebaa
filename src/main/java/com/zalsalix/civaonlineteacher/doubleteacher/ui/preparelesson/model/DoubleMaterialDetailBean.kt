/*
 * Carries one book's id, name and picture link, plus its class ids, as nullable strings.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model

import java.io.Serializable

class DoubleMaterialDetailBean :Serializable{

     var bookId: String? = null
     var bookName: String? = null
     var pictureURL: String? = null
     var classId: String? = null
     var className: String? = null
     var classAppId: String? = null
     /**
      * Unlike the other fields, isHaveAdd starts as an empty string, not null.
      */
     var isHaveAdd: String? = ""


}
