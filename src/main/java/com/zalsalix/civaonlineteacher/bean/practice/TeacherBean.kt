/*
 * Serializable teacher record whose equality is decided by its userId and userName pair.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

class TeacherBean : Serializable {
    var userName: String? = null
    var userId: String? = null

    /**
     * Equal to a TeacherBean or StudentBean whose id and name both match these fields; any other
     * type gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is StudentBean) {
            if (other.id.equals(userId) && other.name.equals(userName)) {
                return true
            }
        }
        if (other is TeacherBean) {
            if (other.userId == userId && other.userName == userName) {
                return true
            }
        }
        return false
    }
}
