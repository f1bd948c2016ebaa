/*
 * Describes one image resource by height, width and seqNo; strings default empty, isUpload false.
 */
package com.zalsalix.civaonlineteacher.activity.classs.operation.bean

data class ImageRequestBean
    (var resource: String? = "",
     var height: String? = "",
     var width: String? = "",
     var seqNo: String? = "",
     var isUpload :Boolean = false
)
