/*
 * Describes one audio resource by duration, size and seqNo; strings default empty, isUpload false.
 */
package com.zalsalix.civaonlineteacher.activity.classs.operation.bean

data class AudioRequestBean
    (var resource: String? = "",
    var duration: String? = "",
    var size: String? = "",
    var seqNo: String? = "",
    var isUpload :Boolean = false
)
