/*
 * Holds one comment entry with its mark, date, video key and videos.
 */
package com.zalsalix.civaonlineteacher.bean

data class Commentinfo(
    var id: String,
    var times: Int,
    var comment: String,
    var mark: String,
    var videoKey: String,
    var commentDate: String,
    var videos: List<Video>
)
