/*
 * Groups a key, media info and sequence number as nullable strings that default to empty.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

data class UploadBean(var key: String? = "",
                      var mediaInfo: String? = "",
                      var seqNo: String? = "")
