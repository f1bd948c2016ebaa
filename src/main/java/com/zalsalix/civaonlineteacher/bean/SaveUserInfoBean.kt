/*
 * Mutable user id, name and mobile, each starting as an empty string and typed non-null.
 */
package com.zalsalix.civaonlineteacher.bean

class SaveUserInfoBean {
    var userId: String = ""

    var userName: String = ""

    var userMobile: String = ""
}
