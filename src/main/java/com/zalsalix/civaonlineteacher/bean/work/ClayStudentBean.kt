/*
 * Serializable student entry with contact details, a participation flag string and an integer
 * score starting at 0.
 */
package com.zalsalix.civaonlineteacher.bean.work

import java.io.Serializable

class ClayStudentBean : Serializable {
    var id: String? = ""
    var name: String? = ""
    var userMobile: String? = ""
    var headKey: String? = ""
    var isParticipate: String? = ""
    var score: Int? = 0
}
