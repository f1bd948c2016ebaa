/*
 * Serializable pair of user id and API key, both starting empty.
 */
package com.zalsalix.civaonlineteacher.bean.practice

import java.io.Serializable

class CCKeyBean: Serializable {
    var userId: String?
    var apiKey: String?
    constructor(){
        userId = ""
        apiKey = ""
    }
}
