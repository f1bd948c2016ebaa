/*
 * Groups a course's material lists, each nullable with a null default, plus one required
 * isPlayTeachingVideo flag.
 */
package com.zalsalix.civaonlineteacher.bean

data class CourseDetailBean(
        val courseware: List<VideoMaterialBean>? = null,
        val lessonVideo: List<VideoMaterialBean>? = null,
        val resource: List<VideoMaterialBean>? = null,
        val planFile: List<VideoMaterialBean>? = null,
        val teachingVideos: List<TeachVideoBean>? = null,
        val isPlayTeachingVideo: Boolean
)
