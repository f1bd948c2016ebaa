/*
 * Pairs a resourceUrl with an integer resourceTime, defaulting to empty and zero.
 */
package com.zalsalix.civaonlineteacher.activity.classs.operation.bean

data class ImgAudioResponse(
        var resourceTime: Int = 0,
        var resourceUrl: String = ""
)
