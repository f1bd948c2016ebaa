/*
 * Serializable wrapper holding a nullable list of MaterialNewBean book entries.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable
import java.util.ArrayList

class MaterialListBean : Serializable {
    var books: ArrayList<MaterialNewBean>? = null
}
