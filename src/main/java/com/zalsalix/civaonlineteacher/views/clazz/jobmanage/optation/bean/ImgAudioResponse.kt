/*
 * Pairs a resource URL with an integer time, defaulting to empty and zero.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean

data class ImgAudioResponse(var resourceTime: Int = 0,
                            var resourceUrl: String = "")
