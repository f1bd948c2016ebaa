/*
 * Serializable holder of nullable apiKey and userId, both mutable and initially empty.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

class Data:Serializable{
    var apiKey:String?=""
    var userId:String?=""
}
