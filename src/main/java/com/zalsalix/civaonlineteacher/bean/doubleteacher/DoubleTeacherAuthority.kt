/*
 * Holds two nullable Boolean flags, isSchoolInsideUser and isDtAuth, and both default to false.
 */
package com.zalsalix.civaonlineteacher.bean.doubleteacher

import java.io.Serializable

class DoubleTeacherAuthority : Serializable {
    var isSchoolInsideUser: Boolean? = false
    var isDtAuth: Boolean? = false
}
