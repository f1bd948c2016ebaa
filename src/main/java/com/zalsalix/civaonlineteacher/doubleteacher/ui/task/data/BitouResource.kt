/*
 * Describes one uploaded media item: URL, info, type, upload date and video image fields. All are
 * non-null, with empty-string or zero defaults.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class BitouResource(
    var mediaInfo: String = "",
    var mediaUrl: String = "",
    var type: Int = 0,
    var uploadDate: String = "",
    var videoImage: String = "",
    var videoImginfo: String = ""
)
