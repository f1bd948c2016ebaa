package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

/**
 * 上传视频
 */
data class Video(
    var seqNo: Int = 0,
    var times: String? = "",
    var id: String? = "",
    var type: String? = "",
    var filePath: String? = "",
    var mediaKey: String? = "",
    var resourceTime: Long? = 0,
    var voiceTime: Long? = 0,
    var voice: String? = "",
    var isKey: Boolean? = false,
    var isUpload: Boolean = false
): Serializable
