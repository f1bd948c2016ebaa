/*
 * Describes one teaching video, with a mutable select flag that counts in equals and hashCode.
 */
package com.zalsalix.civaonlineteacher.bean

import com.zalsalix.civaonlineteacher.utils.Utils

data class TeachVideoBean(
    val img: String?,
    val duration: Int,
    val videoName: String?,
    val videoKey: String?,
    val privateVideoKey: String?,
    var select:Boolean=false
) {
    /**
     * Passes duration to Utils.secondsToMinuteSecond for display.
     */
    fun getFormatTime(): String = Utils.secondsToMinuteSecond(duration)
}
