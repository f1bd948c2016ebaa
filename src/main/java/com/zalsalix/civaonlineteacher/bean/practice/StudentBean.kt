/*
 * A selectable student whose equality uses only id and name.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

class StudentBean:Serializable{
    var id: String? = "0"
    var name: String? = ""
    var userMobile: String? = ""
    var headKey: String? = ""
    var hasChecked:Boolean? = false
    /**
     * Ignores hasChecked and mobile, so ArrayList lookups match a student whatever its checked
     * state; a null id matches only another null id.
     */
    override fun equals(other: Any?): Boolean {
        if (other is StudentBean && other.id.equals(id) && other.name.equals(name))
            return true
        else
            return false
    }

    override fun toString(): String {
        return super.toString()
    }
}
