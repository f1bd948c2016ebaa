/*
 * Generic response envelope whose description payload has caller-chosen type T.
 */
package com.zalsalix.civaonlineteacher.bean

class PushResponse<T> {
    var code: String?=""
    var description: T?=null
    var result: String?=""
    var success: Boolean?=false
}
