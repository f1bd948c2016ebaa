/*
 * Serializable class teacher entry with id, name, mobile number and head key strings.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class ClassTeacherBean : Serializable {
    var id: String? = ""
    var name: String? = ""
    var userMobile: String? = ""
    var headKey: String? = ""
}
