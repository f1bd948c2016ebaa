/*
 * Immutable value holding a class video's id, title, time and cover.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.video

data class ClassVideoInfo(val videoId: String, val videoTitle: String, val videoTime: String, val videoCover: String)
