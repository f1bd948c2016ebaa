/*
 * Describes one audio item by resource, duration, size and sequence number strings, plus an upload
 * flag that starts false.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

data class AudioRequestBean(var resource: String? = "",
                            var duration: String? = "",
                            var size: String? = "",
                            var seqNo: String? = "",
                            var isUpload: Boolean = false)
