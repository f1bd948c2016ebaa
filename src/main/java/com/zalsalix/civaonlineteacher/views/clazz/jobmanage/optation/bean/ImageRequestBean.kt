/*
 * Describes one image item by resource, height and width strings and a sequence number, plus an
 * upload flag that starts false.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

data class ImageRequestBean(var resource: String? = "",
                            var height: String? = "",
                            var width: String? = "",
                            var seqNo: String? = "",
                            var isUpload: Boolean = false)
