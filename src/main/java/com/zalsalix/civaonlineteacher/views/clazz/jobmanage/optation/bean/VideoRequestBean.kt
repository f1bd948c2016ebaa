/*
 * Mutable holder for a video resource string, its duration, a cover image key and path, and two
 * upload flags, all defaulting to empty or false.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

data class VideoRequestBean(var resource: String? = "",
                            var duration: String? = "",
                            var videoImageKey: String? = "",
                            var videoImagePath: String? = "",
                            var isUploadFile: Boolean = false,
                            var isUploadImg: Boolean = false)
