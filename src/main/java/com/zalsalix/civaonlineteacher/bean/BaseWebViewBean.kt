/*
 * Mutable, Serializable holder of a nullable url and title, both starting as empty strings.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

class BaseWebViewBean:Serializable{
    var url:String? = ""
    var title:String? = ""
}
