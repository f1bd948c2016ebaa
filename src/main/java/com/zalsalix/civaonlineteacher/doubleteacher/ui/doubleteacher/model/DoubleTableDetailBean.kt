/*
 * Groups the prepared courses under the single preparation day they belong to.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.model

import java.io.Serializable
import java.util.ArrayList

class DoubleTableDetailBean : Serializable {
    var preparingDay: String? = null
    var preparingCourses: ArrayList<DoubleTablePrepareDetailBean>? = null
}
